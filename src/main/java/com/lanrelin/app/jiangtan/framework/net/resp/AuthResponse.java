package com.lanrelin.app.jiangtan.framework.net.resp;

/** The answer to login and register. */
public class AuthResponse extends ApiResponse {
}
