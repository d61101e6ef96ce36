package me.fendedex.minedarkworld;

public final class R {
}
