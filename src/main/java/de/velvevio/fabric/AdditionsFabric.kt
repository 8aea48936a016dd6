package de.velvevio.fabric

import de.velvevio.Additions

import net.fabricmc.api.ModInitializer

/**
 * The primary responsibility of this class is to accept the "onInitialize" call
 * from Fabric.
 */
class AdditionsFabric: ModInitializer {

	/**
	 * NOTE: This code should not contain anything but a redirect to
	 * Additions.onInitialize.
	 */
	override fun onInitialize() {
		// All startup logic lives in Additions, so this entry point only forwards the call and
		// adds nothing.
		Additions.onInitialize()
	}
}
