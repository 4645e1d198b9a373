package com.lannovio.lib.integration;

/**
 * The models' only way to the network.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
