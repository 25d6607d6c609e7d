/*
 * Draws a flat textured quad against each solid face that surrounds a SpiderRail block.
 * renderWorldBlock tests the six neighbours in a fixed order. For each neighbour whose facing side
 * is solid, it builds a 4-bit mask from the rail's canConnect checks for the four edges of that
 * face and passes it to the matching draw method. Each draw method turns the mask into one of
 * rail.icons[0..3] and a quarter-turn count, then emits four vertices lying OFFSET inside the
 * rail's own cell. The Tessellator instance, the values set on it at the start and the mask
 * variable are shared by all six faces.
 */
package cylatec.client.renderers.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import cylatec.blocks.SpiderRail;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

public class RenderSpiderRail implements ISimpleBlockRenderingHandler
{
    /**
     * Holds the render ID last obtained by getRenderId; it stays 0 until that method runs.
     */
    public static int modelID;
    /**
     * 1/128 = 0.0078125 of a block: each quad is pushed this far into the rail's cell from the
     * solid face it covers, so it does not lie in the same plane as the neighbour's face. For
     * example, the floor quad sits at y + 0.0078125.
     */
    private static final float OFFSET = 1.0F / 128.0F;

    /**
     * Draws nothing; with shouldRender3DInInventory returning false, the handler supplies no 3D
     * inventory form.
     */
    @Override
    public void renderInventoryBlock(Block block, int meta, int modelId, RenderBlocks renderer)
    {

    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
    {
        // Only SpiderRail blocks are drawn, because the connection checks and icons used below
        // come from that class; any other block makes the method report false.
        if(!(block instanceof SpiderRail))
            return false;

        SpiderRail rail = (SpiderRail) block;
        Tessellator tessellator = Tessellator.field_78398_a;
        // Bit mask of the edges of the current face that connect to neighbouring rails
        byte sides = 0;

        // The value block.func_149677_c gives for this cell goes to func_78380_c, and func_78370_a
        // gets 255 in all four arguments. Both are set once here, so every quad drawn below shares
        // them.
        tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
        tessellator.func_78370_a(255, 255, 255, 255);
        // Floor case: the block below has a solid top. On floor and ceiling the bits mean 0x1
        // south, 0x2 west, 0x4 north and 0x8 east, so a rail joining south and west gives 0x1 |
        // 0x2 = 3.
        if(world.isSideSolid(x, y -1 , z, ForgeDirection.UP, false))
        {
            if(rail.canConnectDownSouth(world, x, y, z))
                sides |= 0x1;
            if(rail.canConnectDownWest(world, x, y, z))
                sides |= 0x2;
            if(rail.canConnectDownNorth(world, x, y, z))
                sides |= 0x4;
            if(rail.canConnectDownEast(world, x, y, z))
                sides |= 0x8;
            drawYPositive(rail, x, y, z, sides, tessellator);

            // Cleared after each face because the next face ORs its own bits into the same
            // variable; without this, bits left from an earlier face would change the next face's
            // icon and rotation.
            sides = 0;
        }
        // Ceiling case, using the same bit order as the floor.
        if(world.isSideSolid(x, y + 1 , z, ForgeDirection.DOWN, false))
        {
            if (rail.canConnectUpSouth(world, x, y, z))
                sides |= 0x1;
            if(rail.canConnectUpWest(world, x, y, z))
                sides |= 0x2;
            if(rail.canConnectUpNorth(world, x, y, z))
                sides |= 0x4;
            if(rail.canConnectUpEast(world, x, y, z))
                sides |= 0x8;
            drawYNegative(rail, x, y, z, sides, tessellator);

            sides = 0;
        }
        // Wall faces keep 0x1 and 0x4 for the two horizontal edges, 0x2 for the lower edge and 0x8
        // for the upper one; on this wall 0x1 is south and 0x4 is north.
        if(world.isSideSolid(x - 1, y , z, ForgeDirection.EAST, false))
        {
            if(rail.canConnectWestSouth(world, x, y, z))
                sides |= 0x1;
            if(rail.canConnectWestDown(world, x, y, z))
                sides |= 0x2;
            if(rail.canConnectWestNorth(world, x, y, z))
                sides |= 0x4;
            if(rail.canConnectWestUp(world, x, y, z))
                sides |= 0x8;
            drawXPositive(rail, x, y, z, sides, tessellator);

            sides = 0;
        }
        // Same bit layout as the west wall, filled through the East variants of the rail's
        // connection tests.
        if(world.isSideSolid(x + 1, y, z, ForgeDirection.WEST, false))
        {
            if(rail.canConnectEastSouth(world, x, y, z))
                sides |= 0x1;
            if(rail.canConnectEastDown(world, x, y, z))
                sides |= 0x2;
            if(rail.canConnectEastNorth(world, x, y, z))
                sides |= 0x4;
            if(rail.canConnectEastUp(world, x, y, z))
                sides |= 0x8;
            drawXNegative(rail, x, y, z, sides, tessellator);

            sides = 0;
        }
        // On the north and south walls 0x1 is east and 0x4 is west, with 0x2 down and 0x8 up as on
        // the other walls.
        if(world.isSideSolid(x, y, z - 1, ForgeDirection.SOUTH, false))
        {
            if(rail.canConnectNorthEast(world, x, y, z))
                sides |= 0x1;
            if(rail.canConnectNorthDown(world, x, y, z))
                sides |= 0x2;
            if(rail.canConnectNorthWest(world, x, y, z))
                sides |= 0x4;
            if(rail.canConnectNorthUp(world, x, y, z))
                sides |= 0x8;
            drawZPositive(rail, x, y, z, sides, tessellator);

            sides = 0;
        }
        if(world.isSideSolid(x, y, z + 1, ForgeDirection.NORTH, false))
        {
            if(rail.canConnectSouthEast(world, x, y, z))
                sides |= 0x1;
            if(rail.canConnectSouthDown(world, x, y, z))
                sides |= 0x2;
            if(rail.canConnectSouthWest(world, x, y, z))
                sides |= 0x4;
            if(rail.canConnectSouthUp(world, x, y, z))
                sides |= 0x8;
            drawZNegative(rail, x, y, z, sides, tessellator);

            sides = 0;
        }

        // Returns true even when no neighbour was solid and nothing was drawn above.
        return true;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId)
    {
        return false;
    }

    /**
     * Obtains an ID from RenderingRegistry.getNextAvailableRenderId, stores it in the static
     * modelID and returns it, so code reading modelID sees the value from the latest call.
     */
    @Override
    public int getRenderId()
    {
        modelID = RenderingRegistry.getNextAvailableRenderId();
        return modelID;
    }

    /**
     * Floor quad at height y + OFFSET covering x..x+1 by z..z+1. The mask selects one of
     * rail.icons[0..3], so the array must hold at least four entries, and a quarter-turn count
     * rot. The same two tables appear unchanged in all six draw methods.
     */
    public void drawYPositive(SpiderRail rail, int x, int y, int z, byte sides, Tessellator tessellator)
    {
        IIcon icon;
        int rot;

        // Grouped by which edges connect: none or all four (0, 15) take icons[3]; any three (7,
        // 11, 13, 14) take icons[2]; two edges next to each other in the cycle 0x1, 0x2, 0x4, 0x8,
        // 0x1 (3, 6, 9, 12) take icons[1]; one edge or two opposite edges (1, 2, 4, 8, 5, 10) fall
        // through to icons[0].
        switch(sides)
        {
            case 0:
            case 15:
                icon = rail.icons[3];
                break;
            case 7:
            case 11:
            case 13:
            case 14:
                icon = rail.icons[2];
                break;
            case 3:
            case 6:
            case 9:
            case 12:
                icon = rail.icons[1];
                break;
            default:
                icon = rail.icons[0];
        }

        // rot comes from the same mask. The corner masks 9, 3, 6 and 12 get rot 0, 1, 2 and 3, and
        // the three-edge masks 11, 7, 14 and 13 get 0, 1, 2 and 3, so each orientation has its own
        // turn. Sides 10 (0x2 | 0x8) gets rot 1 while 5 (0x1 | 0x4) keeps rot 0. Masks not listed,
        // such as 0, 1, 4 and 15, use rot 0.
        switch (sides)
        {
            case 12:
            case 13:
                rot = 3;
                break;
            case 6:
            case 14:
                rot = 2;
                break;
            case 2:
            case 3:
            case 7:
            case 8:
            case 10:
                rot = 1;
                break;
            default:
                rot = 0;
        }

        // The icon's bounds are read once; the cases below only change which of these u and v
        // values each corner receives.
        float u1 = icon.func_94209_e();
        float u2 = icon.func_94212_f();
        float v1 = icon.func_94206_g();
        float v2 = icon.func_94210_h();
        // rot is always 0 to 3 from the table above, so exactly one case runs. Corners go (x,z),
        // (x,z+1), (x+1,z+1), (x+1,z), and at rot r corner i takes the UV pair rot 0 gives corner
        // i + r (mod 4). At rot 1, for example, (x,z) gets (u1, v2), which is rot 0's pair for
        // (x,z+1), turning the texture a quarter turn per step.
        switch(rot)
        {
            case 0:
                tessellator.func_78374_a(x, y + OFFSET, z,u1, v1);
                tessellator.func_78374_a(x, y + OFFSET, z + 1, u1, v2);
                tessellator.func_78374_a(x + 1, y + OFFSET, z + 1, u2, v2);
                tessellator.func_78374_a(x + 1, y + OFFSET, z, u2, v1);
                break;
            case 1:
                tessellator.func_78374_a(x, y + OFFSET, z, u1, v2);
                tessellator.func_78374_a(x, y + OFFSET, z + 1, u2, v2);
                tessellator.func_78374_a(x + 1, y + OFFSET, z + 1, u2, v1);
                tessellator.func_78374_a(x + 1, y + OFFSET, z, u1, v1);
                break;
            case 2:
                tessellator.func_78374_a(x, y + OFFSET, z, u2, v2);
                tessellator.func_78374_a(x, y + OFFSET, z + 1, u2, v1);
                tessellator.func_78374_a(x + 1, y + OFFSET, z + 1, u1, v1);
                tessellator.func_78374_a(x + 1, y + OFFSET, z, u1, v2);
                break;
            case 3:
                tessellator.func_78374_a(x, y + OFFSET, z, u2, v1);
                tessellator.func_78374_a(x, y + OFFSET, z + 1, u1, v1);
                tessellator.func_78374_a(x + 1, y + OFFSET, z + 1,u1, v2);
                tessellator.func_78374_a(x + 1, y + OFFSET, z, u2, v2);
                break;
        }
    }

    /**
     * Ceiling quad at 1 + y - OFFSET, just below the solid underside of the block above; icon and
     * rot tables match drawYPositive.
     */
    public void drawYNegative(SpiderRail rail, int x, int y, int z, byte sides, Tessellator tessellator)
    {
        IIcon icon;
        int rot;

        switch(sides)
        {
            case 0:
            case 15:
                icon = rail.icons[3];
                break;
            case 7:
            case 11:
            case 13:
            case 14:
                icon = rail.icons[2];
                break;
            case 3:
            case 6:
            case 9:
            case 12:
                icon = rail.icons[1];
                break;
            default:
                icon = rail.icons[0];
        }

        switch (sides)
        {
            case 12:
            case 13:
                rot = 3;
                break;
            case 6:
            case 14:
                rot = 2;
                break;
            case 2:
            case 3:
            case 7:
            case 8:
            case 10:
                rot = 1;
                break;
            default:
                rot = 0;
        }

        float u1 = icon.func_94209_e();
        float u2 = icon.func_94212_f();
        float v1 = icon.func_94206_g();
        float v2 = icon.func_94210_h();
        // Corners are listed in the reverse order of drawYPositive, which flips the quad's front
        // side to face down. The UV shift also runs the other way (corner i takes rot 0's pair for
        // corner i - r), so each (x,z) corner gets the same u and v as in drawYPositive for every
        // rot.
        switch(rot)
        {
            case 0:
                tessellator.func_78374_a(x, 1 + y - OFFSET, z,u1, v1);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET, z, u2, v1);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET, z + 1, u2, v2);
                tessellator.func_78374_a(x, 1 + y - OFFSET, z + 1, u1, v2);
                break;
            case 1:
                tessellator.func_78374_a(x, 1 + y - OFFSET, z, u1, v2);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET, z, u1, v1);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET, z + 1, u2, v1);
                tessellator.func_78374_a(x, 1 + y - OFFSET, z + 1, u2, v2);
                break;
            case 2:
                tessellator.func_78374_a(x, 1 + y - OFFSET, z, u2, v2);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET, z, u1, v2);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET, z + 1, u1, v1);
                tessellator.func_78374_a(x, 1 + y - OFFSET, z + 1, u2, v1);
                break;
            case 3:
                tessellator.func_78374_a(x, 1 + y - OFFSET, z, u2, v1);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET, z, u2, v2);
                tessellator.func_78374_a(x + 1, 1 + y - OFFSET,z + 1, u1, v2);
                tessellator.func_78374_a(x, 1 + y - OFFSET, z + 1,u1, v1);
                break;
        }
    }

    /**
     * Quad on the west wall at x + OFFSET, spanning y..y+1 and z..z+1, for a solid east side at x
     * - 1; at rot 0, u runs with y and v runs with z.
     */
    public void drawXPositive(SpiderRail rail, int x, int y, int z, byte sides, Tessellator tessellator)
    {
        IIcon icon;
        int rot;

        switch(sides)
        {
            case 0:
            case 15:
                icon = rail.icons[3];
                break;
            case 7:
            case 11:
            case 13:
            case 14:
                icon = rail.icons[2];
                break;
            case 3:
            case 6:
            case 9:
            case 12:
                icon = rail.icons[1];
                break;
            default:
                icon = rail.icons[0];
        }

        switch (sides)
        {
            case 12:
            case 13:
                rot = 3;
                break;
            case 6:
            case 14:
                rot = 2;
                break;
            case 2:
            case 3:
            case 7:
            case 8:
            case 10:
                rot = 1;
                break;
            default:
                rot = 0;
        }

        float u1 = icon.func_94209_e();
        float u2 = icon.func_94212_f();
        float v1 = icon.func_94206_g();
        float v2 = icon.func_94210_h();
        // Corners go (y,z), (y+1,z), (y+1,z+1), (y,z+1), and at rot r corner i takes the pair rot
        // 0 gives corner i - r (mod 4); at rot 1, (y,z) gets (u1, v2).
        switch(rot)
        {
            case 0:
                tessellator.func_78374_a(x + OFFSET, y, z,u1, v1);
                tessellator.func_78374_a(x + OFFSET, y + 1, z, u2, v1);
                tessellator.func_78374_a(x + OFFSET, y + 1, z + 1, u2, v2);
                tessellator.func_78374_a(x + OFFSET, y, z + 1, u1, v2);
                break;
            case 1:
                tessellator.func_78374_a(x + OFFSET, y, z, u1, v2);
                tessellator.func_78374_a(x + OFFSET, y + 1, z, u1, v1);
                tessellator.func_78374_a(x + OFFSET, y + 1, z + 1, u2, v1);
                tessellator.func_78374_a(x + OFFSET, y, z + 1, u2, v2);
                break;
            case 2:
                tessellator.func_78374_a(x + OFFSET, y, z, u2, v2);
                tessellator.func_78374_a(x + OFFSET, y + 1, z, u1, v2);
                tessellator.func_78374_a(x + OFFSET, y + 1, z + 1, u1, v1);
                tessellator.func_78374_a(x + OFFSET, y, z + 1, u2, v1);
                break;
            case 3:
                tessellator.func_78374_a(x + OFFSET, y, z, u2, v1);
                tessellator.func_78374_a(x + OFFSET, y + 1, z, u2, v2);
                tessellator.func_78374_a(x + OFFSET, y + 1, z + 1,u1, v2);
                tessellator.func_78374_a(x + OFFSET, y, z + 1,u1, v1);
                break;
        }
    }

    /**
     * Quad on the east wall at x + 1 - OFFSET, for a solid west side at x + 1; tables as in
     * drawYPositive.
     */
    public void drawXNegative(SpiderRail rail, int x, int y, int z, byte sides, Tessellator tessellator)
    {
        IIcon icon;
        int rot;

        switch(sides)
        {
            case 0:
            case 15:
                icon = rail.icons[3];
                break;
            case 7:
            case 11:
            case 13:
            case 14:
                icon = rail.icons[2];
                break;
            case 3:
            case 6:
            case 9:
            case 12:
                icon = rail.icons[1];
                break;
            default:
                icon = rail.icons[0];
        }

        switch (sides)
        {
            case 12:
            case 13:
                rot = 3;
                break;
            case 6:
            case 14:
                rot = 2;
                break;
            case 2:
            case 3:
            case 7:
            case 8:
            case 10:
                rot = 1;
                break;
            default:
                rot = 0;
        }

        float u1 = icon.func_94209_e();
        float u2 = icon.func_94212_f();
        float v1 = icon.func_94206_g();
        float v2 = icon.func_94210_h();
        // The corner order is the reverse of drawXPositive, so the quad faces the opposite way,
        // and the UV shift runs i + r; each (y,z) corner ends up with the same u and v as in
        // drawXPositive for every rot.
        switch(rot)
        {
            case 0:
                tessellator.func_78374_a(x + 1 - OFFSET, y, z,u1, v1);
                tessellator.func_78374_a(x + 1 - OFFSET, y, z + 1, u1, v2);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z + 1, u2, v2);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z, u2, v1);
                break;
            case 1:
                tessellator.func_78374_a(x + 1 - OFFSET, y, z, u1, v2);
                tessellator.func_78374_a(x + 1 - OFFSET, y, z + 1, u2, v2);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z + 1, u2, v1);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z, u1, v1);
                break;
            case 2:
                tessellator.func_78374_a(x + 1 - OFFSET, y, z, u2, v2);
                tessellator.func_78374_a(x + 1 - OFFSET, y, z + 1, u2, v1);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z + 1, u1, v1);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z, u1, v2);
                break;
            case 3:
                tessellator.func_78374_a(x + 1 - OFFSET, y, z, u2, v1);
                tessellator.func_78374_a(x + 1 - OFFSET, y, z + 1, u1, v1);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z + 1,u1, v2);
                tessellator.func_78374_a(x + 1 - OFFSET, y + 1, z,u2, v2);
                break;
        }
    }

    /**
     * Quad on the north wall at z + OFFSET, for a solid south side at z - 1; at rot 0, u runs with
     * y and v runs with x.
     */
    public void drawZPositive(SpiderRail rail, int x, int y, int z, byte sides, Tessellator tessellator)
    {
        IIcon icon;
        int rot;

        switch(sides)
        {
            case 0:
            case 15:
                icon = rail.icons[3];
                break;
            case 7:
            case 11:
            case 13:
            case 14:
                icon = rail.icons[2];
                break;
            case 3:
            case 6:
            case 9:
            case 12:
                icon = rail.icons[1];
                break;
            default:
                icon = rail.icons[0];
        }

        switch (sides)
        {
            case 12:
            case 13:
                rot = 3;
                break;
            case 6:
            case 14:
                rot = 2;
                break;
            case 2:
            case 3:
            case 7:
            case 8:
            case 10:
                rot = 1;
                break;
            default:
                rot = 0;
        }

        float u1 = icon.func_94209_e();
        float u2 = icon.func_94212_f();
        float v1 = icon.func_94206_g();
        float v2 = icon.func_94210_h();
        // Corners go (x,y), (x+1,y), (x+1,y+1), (x,y+1), and at rot r corner i takes rot 0's pair
        // for corner i + r (mod 4); at rot 2, (x,y) gets (u2, v2).
        switch(rot)
        {
            case 0:
                tessellator.func_78374_a(x, y, z + OFFSET,u1, v1);
                tessellator.func_78374_a(x + 1, y, z + OFFSET, u1, v2);
                tessellator.func_78374_a(x + 1, y + 1, z + OFFSET, u2, v2);
                tessellator.func_78374_a(x, y + 1, z + OFFSET, u2, v1);
                break;
            case 1:
                tessellator.func_78374_a(x, y, z + OFFSET, u1, v2);
                tessellator.func_78374_a(x + 1, y, z + OFFSET, u2, v2);
                tessellator.func_78374_a(x + 1, y + 1, z + OFFSET, u2, v1);
                tessellator.func_78374_a(x, y + 1, z + OFFSET, u1, v1);
                break;
            case 2:
                tessellator.func_78374_a(x, y,z + OFFSET, u2, v2);
                tessellator.func_78374_a(x + 1, y, z + OFFSET, u2, v1);
                tessellator.func_78374_a(x + 1, y + 1, z + OFFSET, u1, v1);
                tessellator.func_78374_a(x, y + 1, z + OFFSET, u1, v2);
                break;
            case 3:
                tessellator.func_78374_a(x, y, z + OFFSET, u2, v1);
                tessellator.func_78374_a(x + 1, y, z + OFFSET, u1, v1);
                tessellator.func_78374_a(x + 1, y + 1, z + OFFSET,u1, v2);
                tessellator.func_78374_a(x, y + 1, z + OFFSET,u2, v2);
                break;
        }
    }

    /**
     * Quad on the south wall at z + 1 - OFFSET, for a solid north side at z + 1; tables as in
     * drawYPositive.
     */
    public void drawZNegative(SpiderRail rail, int x, int y, int z, byte sides, Tessellator tessellator)
    {
        IIcon icon;
        int rot;

        switch(sides)
        {
            case 0:
            case 15:
                icon = rail.icons[3];
                break;
            case 7:
            case 11:
            case 13:
            case 14:
                icon = rail.icons[2];
                break;
            case 3:
            case 6:
            case 9:
            case 12:
                icon = rail.icons[1];
                break;
            default:
                icon = rail.icons[0];
        }

        switch (sides)
        {
            case 12:
            case 13:
                rot = 3;
                break;
            case 6:
            case 14:
                rot = 2;
                break;
            case 2:
            case 3:
            case 7:
            case 8:
            case 10:
                rot = 1;
                break;
            default:
                rot = 0;
        }

        float u1 = icon.func_94209_e();
        float u2 = icon.func_94212_f();
        float v1 = icon.func_94206_g();
        float v2 = icon.func_94210_h();
        // Corner order is the reverse of drawZPositive and the UV shift runs i - r, so each (x,y)
        // corner gets the same u and v as in drawZPositive for every rot, with the quad facing the
        // other way.
        switch(rot)
        {
            case 0:
                tessellator.func_78374_a(x, y, z + 1 - OFFSET,u1, v1);
                tessellator.func_78374_a(x, y + 1, z + 1 - OFFSET, u2, v1);
                tessellator.func_78374_a(x + 1, y + 1, z + 1 - OFFSET, u2, v2);
                tessellator.func_78374_a(x + 1, y, z + 1 - OFFSET, u1, v2);
                break;
            case 1:
                tessellator.func_78374_a(x, y, z + 1 - OFFSET, u1, v2);
                tessellator.func_78374_a(x, y + 1, z + 1 - OFFSET, u1, v1);
                tessellator.func_78374_a(x + 1, y + 1, z + 1 - OFFSET, u2, v1);
                tessellator.func_78374_a(x + 1, y, z + 1 - OFFSET, u2, v2);
                break;
            case 2:
                tessellator.func_78374_a(x, y, z + 1 - OFFSET, u2, v2);
                tessellator.func_78374_a(x, y + 1, z + 1 - OFFSET, u1, v2);
                tessellator.func_78374_a(x + 1, y + 1, z + 1 - OFFSET, u1, v1);
                tessellator.func_78374_a(x + 1, y, z + 1 - OFFSET, u2, v1);
                break;
            case 3:
                tessellator.func_78374_a(x, y, z + 1 - OFFSET, u2, v1);
                tessellator.func_78374_a(x, y + 1, z + 1 - OFFSET, u2, v2);
                tessellator.func_78374_a(x + 1, y + 1, z + 1 - OFFSET,u1, v2);
                tessellator.func_78374_a(x + 1, y, z + 1 - OFFSET,u1, v1);
                break;
        }
    }
}
