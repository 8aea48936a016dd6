package de.velvevio

import de.velvevio.stubs.crowdin.CrowdinCdnServer
import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.loader.impl.launch.Game
import net.fabricmc.loader.impl.launch.StandInLauncher
import net.minecraft.StandIn
import de.velvevio.config.Settings
import net.minecraft.class_1268
import net.minecraft.class_1542
import net.minecraft.class_1887
import net.minecraft.class_238
import net.minecraft.class_2680
import net.minecraft.class_5321
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_7923

/** The one game of this test JVM: the Fabric stand-in started as a client (with its server), mixins applied by the agent. */
object TestGame {
    /**
     * The game directory is wiped as soon as TestGame loads, so every run starts without a config
     * file and the defaults get written.
     */
    val gameDir: Path = Path.of(System.getProperty("fabric.gameDir")).also { it.toFile().deleteRecursively() }
    /**
     * Each call to area() moves 1000 blocks further along x (1000, 2000, ...), keeping the tests
     * apart from each other.
     */
    private var nextArea = 0

    /** The Crowdin CDN stand-in, serving a copy of the example distribution; the client start fetches from it. */
    val cdnRoot: Path = Files.createTempDirectory("cdn")
    /**
     * The example distribution is copied to a temporary root so the server never serves the
     * checked-in files. Port 0 takes any free port, and the chosen URL is handed to the mod
     * through a system property.
     */
    val cdn: CrowdinCdnServer by lazy {
        Path.of("../stubs/crowdin-cdn/distribution").toFile().copyRecursively(cdnRoot.toFile())
        CrowdinCdnServer.start(cdnRoot, 0).also { System.setProperty("additions.crowdin.cdn", it.baseUrl()) }
    }

    val game: Game by lazy {
        // The CDN must be running and its property set before the client start fetches from it.
        cdn
        // With the random tick speed at 0, blocks never change on their own; tests trigger random
        // ticks themselves.
        StandInLauncher.start(true, gameDir).also { it.server().method_30002().randomTickSpeed = 0 }
    }
    val world: class_3218 get() = game.server().method_30002()

    fun tick(times: Int = 1) = repeat(times) { game.tick() }

    fun block(id: String): class_2248 = class_7923.field_41175.method_10223(class_2960(id))
    fun item(id: String): class_1792 = class_7923.field_41178.method_10223(class_2960(id))

    /** A fresh, empty corner of the world for one test. */
    fun area(): class_2338 = class_2338(1000 * ++nextArea, 64, 0)

    /**
     * The main hand is empty unless a stack is given.
     */
    fun player(name: String, mainHand: class_1799 = class_1799.field_8037): class_3222 =
        game.server().addPlayer(name).also { it.method_6122(class_1268.field_5808, mainHand) }

    fun creativeTabs() = StandIn.buildCreativeTabs()

    fun set(pos: class_2338, block: String, state: (class_2680) -> class_2680 = { it }) =
        world.method_8652(pos, state(block(block).method_9564()), 3)

    fun state(pos: class_2338): class_2680 = world.method_8320(pos)

    fun stack(id: String, vararg enchantments: Pair<class_5321<class_1887>, Int>) = class_1799(item(id)).also { stack ->
        enchantments.forEach { (key, level) -> stack.method_7978(class_7923.field_41176.method_29107(key), level) }
    }

    /** Item entities inside the box around [from]..[to]. */
    fun drops(from: class_2338, to: class_2338 = from): List<class_1542> =
        world.method_8390(class_1542::class.java, class_238(from).method_991(class_238(to)).method_1014(1.0)) { true }

    /** Runs [body] with MidnightLib's config fields changed by [change], then puts the defaults back. */
    fun <T> withConfig(change: () -> Unit, body: () -> T): T =
        try { change(); body() } finally { Settings.bindMidnightLib(Additions.MODID) }
}
