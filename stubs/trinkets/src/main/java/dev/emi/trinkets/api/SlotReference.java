// Stand-in for Trinkets' SlotReference: which trinket slot (by name) and which index in it.
package dev.emi.trinkets.api;

public record SlotReference(String slot, int index) {}
