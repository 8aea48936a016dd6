// Stand-in for Minecraft's ToolMaterials.
package net.minecraft;

/**
 * No repair ingredient; Minecraft's materials also say what repairs them.
 */
public enum class_1834 implements class_1832 {
    field_8922(0, 59, 2.0f, 0.0f, 15), field_8927(1, 131, 4.0f, 1.0f, 5), field_8923(2, 250, 6.0f, 2.0f, 14),
    field_8930(3, 1561, 8.0f, 3.0f, 10), field_8929(0, 32, 12.0f, 0.0f, 22), field_22033(4, 2031, 9.0f, 4.0f, 15);

    private final int miningLevel, durability, enchantability;
    private final float speed, attackDamage;

    class_1834(int miningLevel, int durability, float speed, float attackDamage, int enchantability) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.speed = speed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override public int method_8025() { return durability; }
    @Override public float method_8027() { return speed; }
    @Override public float method_8028() { return attackDamage; }
    @Override public int method_8024() { return miningLevel; }
    @Override public int method_8026() { return enchantability; }
}
