/*
 * Makes a block look and act like another block. It stores a mimicked block, a metadata value and
 * an optional nested tile entity made for that block. verify copies this tile's position, block
 * and meta into the nested tile and attaches it to the bypass world, so that every use of the
 * nested tile sees this location. Each tick runs the nested tile's update, and every inventory
 * call is passed to the nested tile when it is an inventory. The block name, the meta and the
 * nested tile's NBT go both to disk and into update packets. mark and sendUpdatePacket send these
 * to server players within 64 blocks.
 */
package cylatec.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Main;
import cylatec.blocks.ImitationBlock;
import cylatec.networking.client.ImitationUpdateTileEntityPacket;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.MC3WorldBypass;
import net.minecraft.world.World;

public class TileEntityImitation extends TileEntity implements IInventory {

    public double randomnumber = Math.random();
    /**
     * Null stands for air: getBlock turns null into air, and getTileEntity returns null while this
     * is null.
     */
    private Block mimic;
    private TileEntity simulate;
    /**
     * Stored as a byte; setMeta keeps only the low four bits, but setBlockAndMetadata and readTag
     * take the value as given.
     */
    private byte meta = 0;
    /**
     * Holds the last pass given to shouldRenderInPass.
     */
    public int renderpass = 0;

    public static final String VERIFICATION = "ismc3imitation";

    /**
     * Air becomes a null mimic. A fresh tile from the block is used only when its class differs
     * from the current nested tile's class (or either is null), so switching between blocks of one
     * tile class keeps the existing nested tile and its state.
     */
    public void setBlockAndMetadata(Block block, int metadata)
    {
        this.mimic = block == Blocks.field_150350_a ? null : block;
        this.meta = (byte)metadata;

        if (block != null)
        {
            TileEntity tile = block.createTileEntity(this.getBypass(), this.meta);

            if (tile == null || this.simulate == null || tile.getClass() != this.simulate.getClass()) this.simulate = this.verify(tile);
        }
        else
        {
            this.simulate = null;
        }

        this.mark();
    }

    public void setMeta(int meta)
    {
        // For example, 18 becomes 2.
        this.meta = (byte)(meta & 15);
        this.mark();
    }

    public void mark()
    {
        // The world is told about this tile first; on the client that is all mark does.
        this.field_145850_b.func_147476_b(this.field_145851_c, this.field_145848_d, this.field_145849_e, this);

        if (! this.field_145850_b.field_72995_K)
        {
            Packet p = this.func_145844_m();

            for (EntityPlayerMP player : (List<EntityPlayerMP>)this.field_145850_b.field_73010_i)
            {
                // A squared distance under 4096 means closer than 64 blocks.
                if (player.func_70092_e(this.field_145851_c, this.field_145848_d, this.field_145849_e) < 4096.0D)
                    player.field_71135_a.func_147359_a(p);
            }
        }
    }

    /**
     * Sends the nested tile's own packet rather than this tile's. An S35PacketUpdateTileEntity is
     * wrapped in ImitationUpdateTileEntityPacket and sent on the mod's network channel; any other
     * packet type goes out as it is. Nothing is sent on the client, without a nested tile, or when
     * the packet is null.
     */
    public void sendUpdatePacket()
    {
        if (! this.field_145850_b.field_72995_K && this.simulate != null)
        {
            Packet p = this.simulate.func_145844_m();

            if (p != null)
            {
                if (p instanceof S35PacketUpdateTileEntity)
                {
                    ImitationUpdateTileEntityPacket packet = new ImitationUpdateTileEntityPacket((S35PacketUpdateTileEntity)p);

                    for (EntityPlayerMP player : (List<EntityPlayerMP>)this.field_145850_b.field_73010_i)
                    {
                        if (player.func_70092_e(this.field_145851_c, this.field_145848_d, this.field_145849_e) < 4096.0D)
                            Main.network.sendTo(packet, player);
                    }
                }
                else
                {
                    for (EntityPlayerMP player : (List<EntityPlayerMP>)this.field_145850_b.field_73010_i)
                    {
                        if (player.func_70092_e(this.field_145851_c, this.field_145848_d, this.field_145849_e) < 4096.0D)
                            player.field_71135_a.func_147359_a(p);
                    }
                }
            }
        }
    }

    /**
     * Changes only the mimicked block: meta, nested tile and clients stay as they were.
     */
    public void setBlockNoUpdate(Block block)
    {
        this.mimic = block;
    }

    public void setTileEntity(TileEntity tile)
    {
        this.simulate = this.verify(tile);
        this.sendUpdatePacket();
    }

    public Block getBlock()
    {
        return this.mimic == null ? Blocks.field_150350_a : this.mimic;
    }

    public byte getMeta()
    {
        return this.meta;
    }

    public TileEntity getTileEntity()
    {
        // The nested tile is re-verified on each call, so callers see the current position, block
        // and meta.
        return this.mimic == null ? null : this.verify(this.simulate);
    }

    /**
     * Returns the same instance it is given, and passes null through. The bypass world is attached
     * only once this tile has a world, because getBypass reads that world.
     */
    private TileEntity verify(TileEntity tile)
    {
        if (tile != null)
        {
            tile.field_145851_c = this.field_145851_c;
            tile.field_145848_d = this.field_145848_d;
            tile.field_145849_e = this.field_145849_e;
            tile.field_145854_h = this.mimic;
            tile.field_145847_g = this.meta;
            if(this.field_145850_b != null) tile.func_145834_a(this.getBypass());
        }

        return tile;
    }

    public boolean canUpdate()
    {
        return true;
    }

    public void func_145845_h()
    {
        // A mimicked imitation block is dropped together with its nested tile, and the change is
        // sent out.
        if (this.mimic instanceof ImitationBlock)
        {
            this.mimic = null;
            this.simulate = null;
            this.mark();
        }

        // The nested tile is verified before its update, so it ticks at this position.
        if (this.simulate != null && this.simulate.canUpdate())
            this.verify(this.simulate).func_145845_h();
    }

    public MC3WorldBypass getBypass()
    {
        return MC3WorldBypass.getBypass(this.field_145850_b);
    }

    @SideOnly(Side.CLIENT)
    public boolean shouldRenderInPass(int pass)
    {
        // Every pass is accepted; the pass number is kept for later use.
        renderpass=pass;
        return true;
    }

    @SideOnly(Side.CLIENT)
    public double func_145833_n()
    {
        // A squared distance of 65536 lets the tile render up to 256 blocks away.
        return 65536.0D;
    }

    /**
     * Writes nothing when no block is mimicked. The block goes by its registry name and the nested
     * tile's NBT goes under "tile".
     */
    private NBTTagCompound writeTag(NBTTagCompound tag)
    {
        if (this.mimic != null)
        {
            tag.func_74778_a("block",Block.field_149771_c.func_148750_c(this.mimic)); tag.func_74774_a("meta", this.meta);

            if (this.simulate != null)
            {
                NBTTagCompound sim = new NBTTagCompound(); tag.func_74782_a("tile", sim);
                this.simulate.func_145841_b(sim);
            }
        }

        return tag;
    }

    private NBTTagCompound readTag(NBTTagCompound tag)
    {
        // Cleared first, so a missing or unregistered block name leaves nothing mimicked and the
        // nested tile dropped. meta keeps its old value in those cases.
        this.mimic = null;

        if (tag.func_74764_b("block"))
        {
            String key = tag.func_74779_i("block");
            if ((Block.field_149771_c.func_148741_d(key)))
            {
                this.mimic = (Block) Block.field_149771_c.func_82594_a(key);
                this.meta = tag.func_74771_c("meta");
                NBTTagCompound sim = tag.func_74775_l("tile");

                // Tag type 8 is a string, so the nested NBT needs a string "id"; a missing "tile"
                // reads as an empty compound and ends here.
                if (sim.func_150297_b("id", 8))
                {
                    TileEntity tile = TileEntity.func_145827_c(sim);

                    // A nested tile of the same class reloads this NBT in place. Otherwise the
                    // newly created tile replaces it, and verify uses the mimic set just above.
                    if (tile == null || this.simulate == null || tile.getClass() != this.simulate.getClass()) this.simulate = this.verify(tile);
                    else this.simulate.func_145839_a(sim);
                }
                else
                {
                    this.simulate = null;
                }
            }
            else
            {
                this.simulate = null;
            }
        }
        else
        {
            this.simulate = null;
        }

        return tag;
    }

    public Packet func_145844_m()
    {
        NBTTagCompound tag = this.writeTag(new NBTTagCompound());
        // Every update packet carries this flag. readTag does not read it.
        tag.func_74757_a(VERIFICATION, true);

        // The 3 is the action number carried by the update packet.
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 3, tag);
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
    {
        this.readTag(pkt.func_148857_g());
    }

    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        this.writeTag(tag);
    }

    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        this.readTag(tag);
    }

    public void func_145834_a(World world)
    {
        super.func_145834_a(world);
        // Re-verifying here gives the nested tile the bypass world once a world is known, for
        // instance after NBT was read while this tile had no world.
        verify(this.simulate);
    }

    /**
     * Without an inventory as nested tile, this acts as an empty inventory: zero slots, null
     * stacks, an empty name and a stack limit of 0.
     */
    public int func_70302_i_()
    {
        if(this.simulate instanceof IInventory) return((IInventory)this.simulate).func_70302_i_();
        else return 0;
    }

    public ItemStack func_70301_a(int slot)
    {
        if(this.simulate instanceof IInventory) return((IInventory)this.simulate).func_70301_a(slot);
        else return null;
    }

    public ItemStack func_70298_a(int slot, int size)
    {
        if(this.simulate instanceof IInventory) return((IInventory)this.simulate).func_70298_a(slot, size);
        else return null;
    }

    public ItemStack func_70304_b(int slot)
    {
        if(this.simulate instanceof IInventory) return((IInventory)this.simulate).func_70304_b(slot);
        else return null;
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        if(this.simulate instanceof IInventory) ((IInventory)this.simulate).func_70299_a(slot, stack);
    }

    public String func_145825_b()
    {
        if(this.simulate instanceof IInventory) return ((IInventory)this.simulate).func_145825_b();
        else return "";
    }

    public boolean func_145818_k_()
    {
        if(this.simulate instanceof IInventory) return ((IInventory)this.simulate).func_145818_k_();
        else return false;
    }

    public int func_70297_j_()
    {
        if(this.simulate instanceof IInventory) return ((IInventory)this.simulate).func_70297_j_();
        else return 0;
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        // Verified first so the nested inventory checks the player against this position.
        if(this.simulate instanceof IInventory) return((IInventory)this.verify(this.simulate)).func_70300_a(player);
        else return false;
    }

    public void func_70295_k_()
    {
        if(this.simulate instanceof IInventory) ((IInventory)this.simulate).func_70295_k_();
    }

    public void func_70305_f()
    {
        if(this.simulate instanceof IInventory) ((IInventory)this.simulate).func_70305_f();
    }

    public boolean func_94041_b(int slot, ItemStack stack)
    {
        if(this.simulate instanceof IInventory) return ((IInventory)this.simulate).func_94041_b(slot, stack);
        else return false;
    }
}
