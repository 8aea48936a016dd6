// Stand-in for Minecraft's ResourcePackProfile.
package net.minecraft;

public record class_3288(String method_14463, class_3281 method_14460) {
}
