/*
 * Extends a tool item in two ways: mining a block in its tag also tries to break the square of
 * blocks around it in the plane facing the miner, and using it on a block converts or reverts a
 * flat square of blocks at that height. Both paths size the square from the same effectiveRadius.
 * The face lookup uses the inherited lastHitFace map keyed by player UUID. Block changes from use
 * run only on the server and cost one durability each.
 */
package de.velvevio.items

import de.velvevio.blocks.ModBlockTags
import de.velvevio.helper.PathConversionHelper
import de.velvevio.helper.sound

import kotlin.ranges.IntRange

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.component.DataComponents
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.tags.BlockTags
import net.minecraft.tags.TagKey
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.ToolMaterial
import net.minecraft.world.item.component.Tool
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.gameevent.GameEvent

class RadiusMineItem(material: ToolMaterial, effectiveBlocks: TagKey<Block>, settings: Item.Properties) : ToolItem(material, effectiveBlocks, settings) {

    /**
     * Only the shovel and pickaxe tags get a tooltip key; any other tag leaves it null.
     */
    private val areaDescriptionKey: String? = when (effectiveBlocks) {
        BlockTags.MINEABLE_WITH_SHOVEL -> "tooltip.additions.radius_mine.shovel_description"
        BlockTags.MINEABLE_WITH_PICKAXE -> "tooltip.additions.radius_mine.hammer_description"
        else -> null
    }

    override fun getAreaDescriptionKey(): String? = areaDescriptionKey

    /**
     * The super call runs first, so the center block is mined normally. Its result is returned
     * unchanged when the stack has no TOOL component or the block is outside the tag; otherwise
     * true is returned.
     */
    override fun mineBlock(stack: ItemStack, world: Level, state: BlockState, pos: BlockPos, miner: LivingEntity): Boolean {
        val ok = super.mineBlock(stack, world, state, pos, miner)
        val tool = stack.get(DataComponents.TOOL) ?: return ok
        if (!state.`is`(effectiveBlocks)) return ok

        // Players use their recorded hit face when one exists, and other entities, or players
        // without an entry, fall back to the nearest view direction.
        val face =
            if (miner is Player) {
                lastHitFace[miner.uuid] ?: miner.nearestViewDirection
            } else {
                miner.nearestViewDirection
            }

        val r = effectiveRadius(world.registryAccess(), stack)
        // The zero range is the axis along the face: hitting the top or bottom covers a horizontal
        // x-z square, north or south an x-y square, and east or west a y-z square; with r = 1 each
        // is 3 by 3.
        when (face) {
            Direction.UP, Direction.DOWN -> expandAndBreak(pos, world, miner, stack, tool, -r..r, 0..0, -r..r)
            Direction.NORTH, Direction.SOUTH -> expandAndBreak(pos, world, miner, stack, tool, -r..r, -r..r, 0..0)
            else                             -> expandAndBreak(pos, world, miner, stack, tool, 0..0, -r..r, -r..r)
        }
        return true
    }

    private fun expandAndBreak(center: BlockPos, level: Level, miner: LivingEntity, stack: ItemStack, tool: Tool, dx: IntRange, dy: IntRange, dz: IntRange) {
        // With r = 1 this visits 9 offsets and skips the center, so 8 neighbours are tried.
        for (ix in dx) for (iy in dy) for (iz in dz) {
            // the center block is already broken by the regular mining
            if (ix == 0 && iy == 0 && iz == 0) continue
            tryBreakBlock(center.offset(ix, iy, iz), level, miner, stack, tool)
        }
    }

    override fun useOn(context: UseOnContext): InteractionResult {
        val level = context.level
        val player = context.player ?: return InteractionResult.PASS
        val stack = context.itemInHand
        val pos = context.clickedPos
        var changed = false

        val clickedState = level.getBlockState(pos)
        // Sneaking on a path variant is allowed even when that block is not pathable, so reverting
        // can start from a path block.
        val canRevertHere = player.isShiftKeyDown && clickedState.`is`(ModBlockTags.dirtPathVariantTag)
        if (!PathConversionHelper.isPathable(clickedState) && !canRevertHere) return InteractionResult.PASS

        val r = effectiveRadius(level.registryAccess(), stack)

        // The square stays at the clicked height, so r = 2 checks 25 positions.
        for (dx in -r..r) for (dz in -r..r) {
            val targetPos = pos.offset(dx, 0, dz)
            val state = level.getBlockState(targetPos)
            if (player.isShiftKeyDown) {
                if (state.`is`(ModBlockTags.dirtPathVariantTag)) {
                    applyChange(level, targetPos, PathConversionHelper.revertToDirtState(state), player, stack, context.hand); changed = true
                }
            } else {
                // Converting needs air directly above the target, so covered blocks are skipped.
                if (PathConversionHelper.isPathable(state) && level.getBlockState(targetPos.above()).isAir) {
                    applyChange(level, targetPos, PathConversionHelper.getPathTargetState(state), player, stack, context.hand); changed = true
                }
            }
        }

        // The sound plays once at the clicked position, however many blocks changed.
        return if (changed) {
            level.playSound(player, pos, SoundEvents.SHOVEL_FLATTEN.sound(), SoundSource.BLOCKS, 1f, 1f)
            InteractionResult.SUCCESS
        } else InteractionResult.PASS
    }

    private fun applyChange(level: Level, pos: BlockPos, state: BlockState, player: LivingEntity, stack: ItemStack, hand: InteractionHand) {
        if (!level.isClientSide) {
            level.setBlock(pos, state, 11)
            PathConversionHelper.applyEntityFix(level, pos, state)
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, state))
            // Damage is charged per changed block, so a fully converted 3 by 3 square costs 9
            // durability.
            stack.hurtAndBreak(1, player, hand)
        }
    }
}
