package com.lanleria.TanTanHero.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
