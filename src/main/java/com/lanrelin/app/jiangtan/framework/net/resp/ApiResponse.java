package com.lanrelin.app.jiangtan.framework.net.resp;

/** An answer that carries a token pair, saved as the session's tokens. */
public class ApiResponse extends TokenResponse {
}
