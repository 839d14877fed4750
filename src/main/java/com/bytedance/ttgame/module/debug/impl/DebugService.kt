/*
 * Implements IDebugService by handing each call to the debug SDK: init runs DebugSdkInitializer,
 * the interceptor getter builds a DebugSdkInterceptor, and the three flag queries read
 * DebugSdkState.
 */
package com.bytedance.ttgame.module.debug.impl

import android.app.Application
import android.content.Context

import com.bytedance.ttgame.module.debug.api.IDebugService
import com.bytedance.ttgame.module.debug.impl.kit.network.DebugSdkInterceptor

import g.main.SdkInterceptor
import g.optional.debug_sdk.DebugSdkInitializer
import g.optional.debug_sdk.DebugSdkState

import timber.log.Timber

class DebugService : IDebugService {
    var isInit = false
    override fun init(app: Context) {
        Timber.tag("dev_user").i( " DebugService init")
        // The debug SDK is set up only once per process
        if (!isInit){
            // The cast throws ClassCastException for any non-Application Context, before isInit is
            // set, so a later call tries again.
            DebugSdkInitializer.init(app as Application)
            isInit = true
        }
    }

    override fun getDebugSdkInterceptor(): SdkInterceptor {
        Timber.tag("dev_user").i( " DebugService getDebugSdkInterceptor")
        // A new interceptor is created on every call.
        return DebugSdkInterceptor()
    }

    override fun isBoeActive(): Boolean {
        return DebugSdkState.isBoeActive()
    }

    override fun isSandBoxActive(): Boolean {
        return DebugSdkState.isSandBoxActive()
    }

    override fun isRnActive(): Boolean {
        return DebugSdkState.isRnActive()
    }
}
