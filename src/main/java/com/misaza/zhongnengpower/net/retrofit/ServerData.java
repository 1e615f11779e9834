package com.misaza.zhongnengpower.net.retrofit;

/**
 * Data type of the account calls in ApiUrl that nothing reads.
 */
public class ServerData {
}
