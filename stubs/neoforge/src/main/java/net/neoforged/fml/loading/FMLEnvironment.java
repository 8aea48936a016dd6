// Stand-in for FML's FMLEnvironment: the running side and whether this is a production (non-development) game.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The running side; the launcher sets it. */
    public static Dist dist = Dist.DEDICATED_SERVER;

    /** Production unless the system property neoforge.development is true. */
    public static boolean isProduction() { return !Boolean.getBoolean("neoforge.development"); }

    private FMLEnvironment() {}
}
