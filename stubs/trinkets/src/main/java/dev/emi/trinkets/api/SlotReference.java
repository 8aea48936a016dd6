// Stand-in for Trinkets' SlotReference.
package dev.emi.trinkets.api;

/**
 * Trinkets' real record holds the TrinketInventory, not a slot name.
 */
public record SlotReference(String slot, int index) {}
