/*
 * Forwards Fabric's client initialization call to AdditionsClient.onInitializeClient.
 */
package de.velvevio.fabric

import de.velvevio.AdditionsClient

import net.fabricmc.api.ClientModInitializer

class AdditionsFabricClient : ClientModInitializer {
	override fun onInitializeClient() {
		AdditionsClient.onInitializeClient()
	}
}
