/*
 * Block tag keys in the block registry, each built once from IdentifierHelper.mod with a fixed
 * path, so that code can test blocks against them by tag.
 */
package de.velvevio.blocks

import de.velvevio.helper.IdentifierHelper
import net.minecraft.class_2248
import net.minecraft.class_6862
import net.minecraft.class_7924

object ModBlockTags {
	val DirtLikeBlockTag: class_6862<class_2248> =
		class_6862.method_40092(class_7924.field_41254, IdentifierHelper.mod("dirt_like"))
	val DirtPathVariantTag: class_6862<class_2248> =
		class_6862.method_40092(class_7924.field_41254, IdentifierHelper.mod("dirt_path_variant"))

	val OresTag: class_6862<class_2248> =
		class_6862.method_40092(class_7924.field_41254, IdentifierHelper.mod("ores"))
}
