package com.zalsavan.platform.permission.service;

/**
 * Issues and checks user tokens, optionally with a lifetime in seconds.
 */
public interface TokenService {
    String createToken(Integer userId);
    String createToken(Integer userId, Integer seconds);
    boolean resetToken(String token);
    boolean validToken(String token);
    boolean validToken(String token, Integer seconds);
    Integer getUserId(String token);
    void deleteAllToken(Integer userId);
    /**
     * Removes all of the user's tokens listed under the given prefix.
     */
    void deleteAllToken(Integer userId, String prefix);
}
