/*
 * Declares a debug service contract: initialise with a Context, obtain an SdkInterceptor, and
 * query three boolean activity flags.
 */
package com.bytedance.ttgame.module.debug.api

import android.content.Context

import com.bytedance.ttgame.framework.module.spi.IService

import g.main.SdkInterceptor

interface IDebugService : IService {

    fun init(context: Context)

    fun getDebugSdkInterceptor(): SdkInterceptor

    fun isBoeActive(): Boolean

    fun isSandBoxActive(): Boolean

    fun isRnActive(): Boolean
}
