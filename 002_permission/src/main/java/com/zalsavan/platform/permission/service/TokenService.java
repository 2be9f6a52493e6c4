package com.zalsavan.platform.permission.service;

/**
 * Issues and checks user tokens, optionally scoped to a platform.
 */
public interface TokenService {
    String createToken(Integer userId);
    String createToken(Integer userId, Integer platform);
    boolean resetToken(String token);
    boolean validToken(String token);
    boolean validToken(String token, Integer platform);
    Integer getUserId(String token);
    void deleteAllToken(Integer userId);
    /**
     * Removes all of the user's tokens except currentToken.
     */
    void deleteAllToken(Integer userId, String currentToken);
}
