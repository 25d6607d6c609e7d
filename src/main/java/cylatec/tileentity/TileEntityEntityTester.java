/*
 * Counts entities of chosen types inside an area and turns the count into the value lastCheck. The
 * area is a box between two corners (mode 0), an upright cylinder (mode 1) or a sphere (mode 2),
 * built from x, y, z and x2r, y2h, z2, which are absolute or, when relative is set, offsets from
 * the block's coordinates. func_145845_h runs the count only when a flag bit and func_72864_z both
 * allow it. A change in lastCheck calls func_147453_f at the block's position. Settings are stored
 * in NBT and written to a ByteBuf.
 */
package cylatec.tileentity;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityEntityTester extends TileEntity
{
    /**
     * Modes 0, 1 and 2 pick the box, cylinder and sphere; any other value matches no case, so the
     * count stays 0.
     */
    public byte mode = 0;

    public boolean relative = true;

    /**
     * 0 when the count is outside min..max, otherwise the count's 1-based position in that range.
     */
    public int lastCheck = 0;

    public double x = 0d;
    public double y = 0d;
    public double z = 0d;

    /**
     * <b>Type 0:</b> X Position of the second point.
     * <p>
     * <b>Types 1, 2:</b> Radius of the circle or sphere.
     */
    public double x2r = 0d;

    /**
     * <b>Type 0:</b> Y Position of the second point.
     * <p>
     * <b>Type 1:</b> Height of the circle.
     */
    public double y2h = 0d;

    /**
     * <b>Type 0:</b> Z Position of the second point.
     */
    public double z2 = 0d;

    /**
     * Entity names that entityEnabled matches; players match only the entry "Player".
     */
    public ArrayList<String> enabled = new ArrayList<String>();

    /**
     * Inclusive bounds on the count; they are stored and sent as shorts.
     */
    public short min = 1;
    public short max = Short.MAX_VALUE;

    public void updateLogic()
    {
        // Kept so that only a change in lastCheck triggers func_147453_f.
        int prev = lastCheck;

        double x = this.x;
        double y = this.y;
        double z = this.z;
        if (relative)
        {
            x += this.field_145851_c;
            y += this.field_145848_d;
            z += this.field_145849_e;
        }

        int count = 0;
        switch (mode)
        {
        case 0:
            double x2 = this.x2r;
            double y2 = this.y2h;
            double z2 = this.z2;
            if (relative)
            {
                x2 += this.field_145851_c;
                y2 += this.field_145848_d;
                z2 += this.field_145849_e;
            }

            // Taking min and max per axis lets the two corners be given in any order.
            List entities = this.field_145850_b.func_72872_a(Entity.class,
                    AxisAlignedBB.func_72330_a(Math.min(x, x2), Math.min(y, y2), Math.min(z, z2), Math.max(x, x2), Math.max(y, y2), Math.max(z, z2)));
            for (Object element : entities)
            {
                if (!entityEnabled((Entity) element))
                {
                    continue;
                }

                count++;
            }
            break;
        case 1:
            // The box sets the height, from y up to y + y2h. The distance check below is
            // horizontal only: with x2r 3, an offset of (2, 2) gives 8 <= 9 and counts.
            entities = this.field_145850_b.func_72872_a(Entity.class,
                    AxisAlignedBB.func_72330_a(x - this.x2r, y, z - this.x2r, x
                            + this.x2r, y + this.y2h, z + this.x2r));
            for (Object element : entities)
            {
                Entity entity = (Entity) element;

                double ox = entity.field_70165_t - x;
                double oz = entity.field_70161_v - z;
                if (ox * ox + oz * oz <= this.x2r * this.x2r
                        && entityEnabled(entity))
                {
                    count++;
                }
            }
            break;
        case 2:
            // The box is the sphere's bounding cube, so corners must be cut off: with x2r 3, an
            // offset of (2, 2, 2) gives 12 > 9 and is not counted.
            entities = this.field_145850_b.func_72872_a(Entity.class,
                    AxisAlignedBB.func_72330_a(x - this.x2r, y - this.x2r,
                            z - this.x2r, x + this.x2r, y + this.x2r, z
                                    + this.x2r));
            for (Object element : entities)
            {
                Entity entity = (Entity) element;

                double ox = entity.field_70165_t - x;
                double oy = entity.field_70163_u - y;
                double oz = entity.field_70161_v - z;
                if (ox * ox + oy * oy + oz * oz <= this.x2r * this.x2r
                        && entityEnabled(entity))
                {
                    count++;
                }
            }
            break;
        }
        // With min 2 and max 5, counts 2..5 give 1..4, while 1 or 6 give 0. With min 0, an empty
        // area gives 1.
        lastCheck = count >= min && count <= max ? count + 1 - min : 0;

        if (prev != lastCheck)
        {
            this.field_145850_b.func_147453_f(this.field_145851_c,
                    this.field_145848_d, this.field_145849_e,
                    this.field_145850_b.func_147439_a(this.field_145851_c,
                            this.field_145848_d, this.field_145849_e));
        }
    }

    @Override
    public boolean canUpdate()
    {
        return true;
    }

    @Override
    public void func_145845_h()
    {
        // Counts only when the value from func_72805_g has bit 0x2 set and func_72864_z is true;
        // otherwise lastCheck keeps its last value.
        if ((this.field_145850_b.func_72805_g(this.field_145851_c,
                this.field_145848_d, this.field_145849_e) & 2) != 0
                && this.field_145850_b.func_72864_z(this.field_145851_c,
                        this.field_145848_d, this.field_145849_e))
        {
            updateLogic();
        }
    }

    /**
     * Non-players are matched by their func_70022_Q string, so an empty list matches nothing and
     * every count is 0.
     */
    private boolean entityEnabled(Entity entity)
    {
        if (entity instanceof EntityPlayer)
        {
            return enabled.contains("Player");
        }
        return enabled.contains(entity.func_70022_Q());
    }

    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);

        // Reads the keys func_145841_b writes; the centre is stored as "cx", "cy", "cz".
        this.lastCheck = tag.func_74762_e("lastCheck");

        this.mode = tag.func_74771_c("mode");
        this.relative = tag.func_74767_n("relative");

        this.x = tag.func_74769_h("cx");
        this.y = tag.func_74769_h("cy");
        this.z = tag.func_74769_h("cz");

        this.x2r = tag.func_74769_h("x2r");
        this.y2h = tag.func_74769_h("y2h");
        this.z2 = tag.func_74769_h("z2");

        this.min = tag.func_74765_d("min");
        this.max = tag.func_74765_d("max");

        // The list is cleared before refilling, so reading replaces the names rather than adding
        // to them.
        NBTTagList list = tag.func_150295_c("enabled", 8);
        enabled.clear();
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            enabled.add(list.func_150307_f(i));
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);

        tag.func_74768_a("lastCheck", this.lastCheck);

        tag.func_74774_a("mode", this.mode);
        tag.func_74757_a("relative", this.relative);

        tag.func_74780_a("cx", this.x);
        tag.func_74780_a("cy", this.y);
        tag.func_74780_a("cz", this.z);

        tag.func_74780_a("x2r", this.x2r);
        tag.func_74780_a("y2h", this.y2h);
        tag.func_74780_a("z2", this.z2);

        tag.func_74777_a("min", this.min);
        tag.func_74777_a("max", this.max);

        NBTTagList list = new NBTTagList();
        for (String name : enabled)
        {
            list.func_74742_a(new NBTTagString(name));
        }
        tag.func_74782_a("enabled", list);
    }

    /** What GuiEntityTester reads: the position, the area as its mode needs it, min, max, names. */
    public void write(ByteBuf buf)
    {
        buf.writeInt(this.field_145851_c);
        buf.writeInt(this.field_145848_d);
        buf.writeInt(this.field_145849_e);
        buf.writeByte(this.mode);
        buf.writeBoolean(this.relative);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeDouble(this.x2r);
        // Mode 2 writes only x2r, mode 1 adds y2h, and mode 0 adds y2h and z2, so a reader needs
        // the mode byte to know how many doubles follow.
        if (this.mode == 0 || this.mode == 1)
        {
            buf.writeDouble(this.y2h);
            if (this.mode == 0)
                buf.writeDouble(this.z2);
        }
        buf.writeShort(this.min);
        buf.writeShort(this.max);
        // No count precedes the names, so they run to the end of what this method writes.
        for (String name : enabled)
            ByteBufUtils.writeUTF8String(buf, name);
    }
}
