// Stand-in for Amazon GameCircle: the features a client asks for.
package com.amazon.ags.api;

public enum AmazonGamesFeature {
    Achievements, Leaderboards, Whispersync
}
