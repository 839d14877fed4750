// Stand-in for the game SDK's service type.
package com.bytedance.ttgame.framework.module.spi;

public interface IService {
}
