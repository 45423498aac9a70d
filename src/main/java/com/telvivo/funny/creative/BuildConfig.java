package com.telvivo.funny.creative;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
