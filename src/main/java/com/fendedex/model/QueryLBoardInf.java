package com.fendedex.model;

/**
 * Receives a leaderboard: first the cached answer, if any, then the server's.
 */
public interface QueryLBoardInf {
    void cacheCallback(LBoardStatus status);

    void remoteCallback(LBoardStatus status);
}
