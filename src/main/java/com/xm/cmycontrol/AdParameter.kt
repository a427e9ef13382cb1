/*
 * Holds one string parameter for each of nine ad networks, assembled through a fluent Builder.
 * Each builder field starts at "1". A setter stores its value only when it is non-empty; otherwise
 * it logs an error and leaves the field unchanged. build() hands the builder to the secondary
 * constructor, which copies every field into the primary constructor.
 */
package com.xm.cmycontrol

import android.text.TextUtils
import com.xm.smallprograminterface.Log

/**
 * These properties stay mutable after construction and are not checked here, so only values passed
 * through the Builder are guaranteed non-empty.
 */
class AdParameter(
    var csjAdParameter: String,
    var gdtAdParameter: String,
    var mtgAdParameter: String,
    var ksAdParameter: String,
    var smAdParameter: String,
    var vivoAdParameter: String,
    var oppoAdParameter: String,
    var owAdParameter: String,
    var xiaomiAdParameter: String,
) {

    /**
     * Arguments are positional and all are String, so swapping two of them would compile yet mix
     * up networks.
     */
    constructor(
        builder: Builder
    ) : this(
        builder.csjAdParameter,
        builder.gdtAdParameter,
        builder.mtgAdParameter,
        builder.ksAdParameter,
        builder.smAdParameter,
        builder.vivoAdParameter,
        builder.oppoAdParameter,
        builder.owAdParameter,
        builder.xiaomiAdParameter,
    )

    class Builder {
        // A network that is never set, or only given empty strings, ends up with "1".
        var csjAdParameter: String = "1"
            // The private setter means the checked setX methods below are the only way to change
            // the field.
            private set
        var gdtAdParameter: String = "1"
            private set
        var mtgAdParameter: String = "1"
            private set
        var ksAdParameter: String = "1"
            private set
        var smAdParameter: String = "1"
            private set
        var vivoAdParameter: String = "1"
            private set
        var oppoAdParameter: String = "1"
            private set
        var owAdParameter: String = "1"
            private set
        var xiaomiAdParameter: String = "1"
            private set

        fun setCSJAdParameter(value: String): Builder {
            // For example, setCSJAdParameter("") logs "csj ad parameter does not conform to the
            // format", and csjAdParameter keeps its previous value.
            if (TextUtils.isEmpty(value)) {
                logErr("csj")
            } else {
                this.csjAdParameter = value
            }
            // Returning this keeps a call chain going even when the value was rejected.
            return this
        }

        fun setGDTAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                logErr("gdt")
            } else {
                this.gdtAdParameter = value
            }
            return this
        }

        fun setMTGAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                logErr("mtg")
            } else {
                this.mtgAdParameter = value
            }
            return this
        }

        fun setKSAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                logErr("ks")
            } else {
                this.ksAdParameter = value
            }
            return this
        }

        fun setSMAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                logErr("sm")
            } else {
                this.smAdParameter = value
            }
            return this
        }

        fun setOPPOAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                logErr("oppo")
            } else {
                this.oppoAdParameter = value
            }
            return this
        }

        fun setVIVOAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                logErr("vivo")
            } else {
                this.vivoAdParameter = value
            }
            return this
        }

        fun setOWAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                // The log tag here is "oneway", not "ow".
                logErr("oneway")
            } else {
                this.owAdParameter = value
            }
            return this
        }

        fun setXiaomiAdParameter(value: String): Builder {
            if (TextUtils.isEmpty(value)) {
                logErr("xiaomi")
            } else {
                this.xiaomiAdParameter = value
            }
            return this
        }

        private fun logErr(tag: String) {
            Log.e("CMY", "$tag ad parameter does not conform to the format")
        }

        // Each call creates a new AdParameter from the builder's current values, so one builder
        // can produce several.
        fun build(): AdParameter = AdParameter(this)
    }

    companion object {

        @JvmStatic
        fun build(block: Builder.() -> Unit): AdParameter = Builder().apply(block).build()
    }
}
