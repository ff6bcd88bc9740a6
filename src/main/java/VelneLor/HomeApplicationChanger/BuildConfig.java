package VelneLor.HomeApplicationChanger;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
