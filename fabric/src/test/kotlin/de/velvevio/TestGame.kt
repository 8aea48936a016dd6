package de.velvevio

import java.nio.file.Path
import net.fabricmc.loader.impl.launch.Game
import net.fabricmc.loader.impl.launch.StandInLauncher
import net.minecraft.StandIn
import net.minecraft.class_1268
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
    val gameDir: Path = Path.of(System.getProperty("fabric.gameDir")).also { it.toFile().deleteRecursively() }
    private var nextArea = 0

    val game: Game by lazy { StandInLauncher.start(true, gameDir) }
    val world: class_3218 get() = game.server().method_30002()

    fun tick(times: Int = 1) = repeat(times) { game.tick() }

    fun block(id: String): class_2248 = class_7923.field_41175.method_10223(class_2960(id))
    fun item(id: String): class_1792 = class_7923.field_41178.method_10223(class_2960(id))

    /** A fresh, empty corner of the world for one test. */
    fun area(): class_2338 = class_2338(1000 * ++nextArea, 64, 0)

    fun player(name: String, mainHand: class_1799 = class_1799.field_8037): class_3222 =
        game.server().addPlayer(name).also { it.method_6122(class_1268.field_5808, mainHand) }

    fun creativeTabs() = StandIn.buildCreativeTabs()
}
