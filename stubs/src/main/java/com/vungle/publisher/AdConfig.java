// Stand-in for Vungle: how an ad is played (the stand-in's defaults).
package com.vungle.publisher;

public class AdConfig {
}
