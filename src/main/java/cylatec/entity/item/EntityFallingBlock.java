/*
 * Entity that carries a block, its metadata and an optional tile entity through the air under
 * gravity. Once it comes to rest, the server places the block there or drops it as items. While it
 * is in flight, the tile entity is attached to a bypass world from MC3EmptyWorld. Spawn data and
 * NBT carry the state, so each write method must keep the same order as its read method.
 */
package cylatec.entity.item;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.MC3EmptyWorld;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity implements IEntityAdditionalSpawnData {

    public Block block;
    public int meta;
    public TileEntity tile;
    /**
     * Obtained from MC3EmptyWorld.getBypass for the real world. formBlock stores the block, meta,
     * tile and position on it before dropping the block.
     */
    public MC3EmptyWorld world;

    /**
     * Used when spawning from a save or from the network; block stays null until NBT or spawn data
     * fills it in.
     */
    public EntityFallingBlock(World w) {
        super(w);
        world = MC3EmptyWorld.getBypass(w);
    }

    public EntityFallingBlock(World w, double x, double y, double z, Block b, int m, TileEntity t) {
        this(w);
        world = MC3EmptyWorld.getBypass(w);
        field_70156_m = true;
        func_70105_a(0.98F, 0.98F);
        func_70107_b(x, y, z);
        // The previous position equals the start, so the first rendered frame does not interpolate
        // from the origin.
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        block = b;
        meta = m;
        tile = t;
        // While the block is carried, the tile's coordinates are zeroed and its world is switched
        // to the bypass world. formBlock sets the real coordinates again when it places the block.
        if (t != null) {
            t.field_145851_c = 0;
            t.field_145848_d = 0;
            t.field_145849_e = 0;
            t.func_145834_a(world);
        }
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public float func_70053_R() {
        return 0.0F;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_90999_ad() {
        return false;
    }

    @Override
    public void func_70071_h_() {
        // An air block, such as the fallback for an unknown NBT name, just removes the entity.
        if (block.func_149688_o() == Material.field_151579_a) {
            func_70106_y();
        } else {
            field_70169_q = field_70165_t;
            field_70167_r = field_70163_u;
            field_70166_s = field_70161_v;
            // Gravity adds 0.04 downward each tick, then all motion keeps 98%. From rest, one tick
            // leaves motionY at -0.0392.
            field_70181_x -= 0.04F;
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            field_70159_w *= 0.98F;
            field_70181_x *= 0.98F;
            field_70179_y *= 0.98F;

            // Only the server settles and places the block; the client just simulates the motion.
            if (!field_70170_p.field_72995_K) {
                if (field_70122_E) {
                    field_70159_w *= 0.7F;
                    field_70179_y *= 0.7F;
                    // Landing bounces the block: a motionY of -0.5 becomes 0.25 upward, and
                    // horizontal speed keeps 70%.
                    field_70181_x *= -0.5D;
                }

                // Snapping speeds below 0.001 to exactly zero lets the rest check below succeed
                // instead of the speed decaying forever.
                if (field_70159_w > -0.001D && field_70159_w < 0.001D) {
                    field_70159_w = 0.0D;
                }

                if (field_70181_x > -0.001D && field_70181_x < 0.001D) {
                    field_70181_x = 0.0D;
                }

                if (field_70179_y > -0.001D && field_70179_y < 0.001D) {
                    field_70179_y = 0.0D;
                }

                if (field_70122_E && field_70159_w == 0.0D && field_70181_x == 0.0D && field_70179_y == 0.0D) {
                    formBlock();
                }
            }
        }
    }

    /**
     * Floors the position to a block. If the block can be placed against any of the six sides, it
     * is set with flag 3; otherwise it drops as items at that spot with fortune 0. The entity is
     * removed in both cases.
     */
    public void formBlock() {
        final int i = MathHelper.func_76128_c(field_70165_t);
        final int j = MathHelper.func_76128_c(field_70163_u);
        final int k = MathHelper.func_76128_c(field_70161_v);
        ItemStack is = new ItemStack(block);
        if (block.func_149705_a(field_70170_p, i, j, k, 0, is) || block.func_149705_a(field_70170_p, i, j, k, 1, is)
                || block.func_149705_a(field_70170_p, i, j, k, 2, is)
                || block.func_149705_a(field_70170_p, i, j, k, 3, is)
                || block.func_149705_a(field_70170_p, i, j, k, 4, is)
                || block.func_149705_a(field_70170_p, i, j, k, 5, is)) {
            field_70170_p.func_147465_d(i, j, k, block, meta, 3);
            if (tile != null) {
                // The tile gets its final coordinates before it is set into the world.
                tile.field_145851_c = i;
                tile.field_145848_d = j;
                tile.field_145849_e = k;
                field_70170_p.func_147455_a(i, j, k, tile);
            }

        } else {
            world.block = block;
            world.meta = meta;
            world.tile = tile;
            world.bx = i;
            world.by = j;
            world.bz = k;
            block.func_149697_b(field_70170_p, i, j, k, meta, 0);
        }
        func_70106_y();
    }

    @Override
    protected void func_70037_a(NBTTagCompound n) {
        // An unknown registry name falls back to air, which the next tick removes.
        block = Block.func_149684_b(n.func_74779_i("block"));
        if (block == null) {
            block = Blocks.field_150350_a;
        }
        meta = n.func_74762_e("meta");
        // Tile data is read only from a compound tag and its class is looked up by the id inside
        // it. An unknown id, or any failure to build or load the tile, leaves no tile.
        if (n.func_150297_b("tile", 10)) {
            final NBTTagCompound nt = n.func_74775_l("tile");
            final String id = nt.func_74779_i("id");
            final Class<? extends TileEntity> c = (Class<? extends TileEntity>) TileEntity.field_145855_i.get(id);
            if (c != null) {
                try {
                    tile = c.newInstance();
                    tile.func_145834_a(world);
                    tile.func_145839_a(nt);
                } catch (Exception ex) { tile = null; }
            }
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound n) {
        // The tile's own NBT, which carries the id read back above, is nested under the tile key.
        n.func_74778_a("block", Block.field_149771_c.func_148750_c(block));
        n.func_74768_a("meta", meta);
        if (tile != null) {
            NBTTagCompound nt = new NBTTagCompound();
            tile.func_145841_b(nt);
            n.func_74782_a("tile", nt);
        }
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // The layout is block id, then meta, then optionally the tile's registered name and its
        // update packet body. The reader detects the optional parts only by leftover bytes, so
        // they must stay last. A tile with no registered name is not sent, and one whose packet is
        // not S35 sends only its name.
        buffer.writeInt(Block.func_149682_b(block));
        buffer.writeInt(meta);
        if (tile != null) {
            final String name = (String) TileEntity.field_145853_j.get(tile.getClass());
            if (name != null) {
                ByteBufUtils.writeUTF8String(buffer, name);
                final Packet p = tile.func_145844_m();
                if (p instanceof S35PacketUpdateTileEntity) {
                    try {
                        PacketBuffer buf = new PacketBuffer(buffer);
                        p.func_148840_b(buf);
                    } catch (Exception e) {}
                }
            }
        }
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        // Runs on the client. A name alone yields an empty tile, and any packet body is applied
        // through the client's network manager. Failures are ignored, leaving whatever tile was
        // already built.
        block = Block.func_149729_e(buffer.readInt());
        meta = buffer.readInt();
        if (buffer.readableBytes() > 0) {
            final String name = ByteBufUtils.readUTF8String(buffer);
            final Class<? extends TileEntity> c = (Class<? extends TileEntity>) TileEntity.field_145855_i.get(name);
            if (c != null) {
                try {
                    tile = c.newInstance();
                    tile.func_145834_a(world);
                    if (buffer.readableBytes() > 0) {
                        PacketBuffer buf = new PacketBuffer(buffer);
                        S35PacketUpdateTileEntity p = new S35PacketUpdateTileEntity();
                        p.func_148837_a(buf);
                        tile.onDataPacket(Minecraft.func_71410_x().func_147114_u().func_147298_b(), p);
                    }
                } catch (Exception e) {}
            }
        }
    }

}
