/*
 * Gives a stair block its outline from a slab base taken from PathSlab plus half-height corner
 * boxes. When the companion is initialised it builds two 16-entry shape tables, one per stair
 * half, where each entry is the base joined with the corners picked by that entry's index bits.
 * getShape turns the state's stair shape and facing into a slot in SHAPE_INDICES, reads a corner
 * mask from it, and picks the table by HALF, so each call does only array reads.
 */
package de.velvevio.blocks

import java.util.stream.IntStream

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.StairBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.Half
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape

class PathStair(blockstate: BlockState, settings: BlockBehaviour.Properties) : StairBlock(blockstate, settings) {
    /**
     * Combines the five stair shapes with the four horizontal facings into 0..19, one slot per
     * SHAPE_INDICES entry; e.g. shape ordinal 2 with 2D value 3 gives 2*4+3 = 11.
     */
    private fun getShapeIndexIndex(pState: BlockState): Int {
        return pState.getValue(SHAPE).ordinal * 4 + pState.getValue(FACING).get2DDataValue()
    }

    override fun getShape(
        state: BlockState,
        world: BlockGetter,
        pos: BlockPos,
        context: CollisionContext
    ): VoxelShape {
        // Both tables are indexed by the mask read from SHAPE_INDICES, whose entries all lie
        // within the tables' 0..15 range.
        return if (state.getValue(HALF) == Half.TOP) TOP_SHAPES[SHAPE_INDICES[getShapeIndexIndex(state)]] else BOTTOM_SHAPES[SHAPE_INDICES[getShapeIndexIndex(
            state
        )]]
    }

    companion object {
        /**
         * Base slabs are reused from PathSlab, so stairs and slabs share the same base heights.
         */
        protected val TOP_SHAPE: VoxelShape = PathSlab.TOP_SHAPE
        protected val BOTTOM_SHAPE: VoxelShape = PathSlab.BOTTOM_SHAPE
        /**
         * Coordinates are in sixteenths of a block; these lower corners span y 0 to 8.
         */
        protected val BOTTOM_NORTH_WEST_CORNER_SHAPE = box(0.0, 0.0, 0.0, 8.0, 8.0, 8.0)
        protected val BOTTOM_SOUTH_WEST_CORNER_SHAPE = box(0.0, 0.0, 8.0, 8.0, 8.0, 16.0)
        protected val BOTTOM_NORTH_EAST_CORNER_SHAPE = box(8.0, 0.0, 0.0, 16.0, 8.0, 8.0)
        protected val BOTTOM_SOUTH_EAST_CORNER_SHAPE = box(8.0, 0.0, 8.0, 16.0, 8.0, 16.0)
        /**
         * These upper corners span y 7 to 15, stopping one unit below the block top.
         */
        protected val TOP_NORTH_WEST_CORNER_SHAPE = box(0.0, 7.0, 0.0, 8.0, 15.0, 8.0)
        protected val TOP_SOUTH_WEST_CORNER_SHAPE = box(0.0, 7.0, 8.0, 8.0, 15.0, 16.0)
        protected val TOP_NORTH_EAST_CORNER_SHAPE = box(8.0, 7.0, 0.0, 16.0, 15.0, 8.0)
        protected val TOP_SOUTH_EAST_CORNER_SHAPE = box(8.0, 7.0, 8.0, 16.0, 15.0, 16.0)

        // Maps (stairs shape ordinal * 4 + facing 2D value) to a corner bitmask index
        private val SHAPE_INDICES = intArrayOf(
            12, 5, 3, 10, 14, 13, 7, 11, 13, 7, 11, 14, 8, 4, 1, 2, 4, 1, 2, 8
        )

        /**
         * Top-half stairs join the top base with lower corners.
         */
        protected val TOP_SHAPES =
            composeShapes(
                TOP_SHAPE, BOTTOM_NORTH_WEST_CORNER_SHAPE, BOTTOM_NORTH_EAST_CORNER_SHAPE,
                BOTTOM_SOUTH_WEST_CORNER_SHAPE, BOTTOM_SOUTH_EAST_CORNER_SHAPE
            )
        /**
         * Bottom-half stairs join the bottom base with upper corners.
         */
        protected val BOTTOM_SHAPES =
            composeShapes(
                BOTTOM_SHAPE, TOP_NORTH_WEST_CORNER_SHAPE,
                TOP_NORTH_EAST_CORNER_SHAPE, TOP_SOUTH_WEST_CORNER_SHAPE, TOP_SOUTH_EAST_CORNER_SHAPE
            )

        @Suppress("UNCHECKED_CAST")
        private fun composeShapes(
            pBase: VoxelShape, pNorthWest: VoxelShape, pNorthEast: VoxelShape,
            pSouthWest: VoxelShape, pSouthEast: VoxelShape
        ): Array<VoxelShape> {
            // Builds one shape per 4-bit corner mask; mask 0 is the bare base. toArray yields a
            // nullable array, hence the cast.
            return IntStream.range(0, 16).mapToObj {
                composeShape(it, pBase, pNorthWest, pNorthEast, pSouthWest, pSouthEast)
            }.toArray { arrayOfNulls<VoxelShape>(it) } as Array<VoxelShape>
        }

        // Each bit of pIndex adds one corner (1 = NW, 2 = NE, 4 = SW, 8 = SE) to the base shape
        private fun composeShape(
            pIndex: Int, pBase: VoxelShape, pNorthWest: VoxelShape, pNorthEast: VoxelShape,
            pSouthWest: VoxelShape, pSouthEast: VoxelShape
        ): VoxelShape {
            // E.g. index 5 sets bits 1 and 4, so the result is the base joined with the NW and SW
            // corners.
            var voxelshape = pBase
            if (pIndex and 1 != 0) {
                voxelshape = Shapes.or(voxelshape, pNorthWest)
            }
            if (pIndex and 2 != 0) {
                voxelshape = Shapes.or(voxelshape, pNorthEast)
            }
            if (pIndex and 4 != 0) {
                voxelshape = Shapes.or(voxelshape, pSouthWest)
            }
            if (pIndex and 8 != 0) {
                voxelshape = Shapes.or(voxelshape, pSouthEast)
            }
            return voxelshape
        }
    }
}
