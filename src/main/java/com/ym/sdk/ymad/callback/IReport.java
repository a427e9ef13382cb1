/*
 * Takes one ad statistics event with its type, key, app ID and ID.
 */
package com.ym.sdk.ymad.callback;

public interface IReport {
    void event(String businessType, String keyName, String appId, String originalID);
}
