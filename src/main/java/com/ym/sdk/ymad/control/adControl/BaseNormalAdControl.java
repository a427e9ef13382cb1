package com.ym.sdk.ymad.control.adControl;

/**
 * Base of the controls that override showAd to serve only some kinds; the kinds themselves are
 * served as in BasePlayAllAdControl.
 */
abstract class BaseNormalAdControl extends BasePlayAllAdControl {
}
