// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	public int field_70292_b;
	public int field_145804_b;
	private int field_70291_e = 5;
	public int lifespan = 6000;
	private String field_145802_g;

	public EntityItem(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.field_70129_M = this.field_70131_O / 2.0F;
	}

	public EntityItem(World world, double x, double y, double z)
	{
		this(world);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float)(Math.random() * 360.0D);
		this.field_70159_w = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D);
		this.field_70181_x = 0.20000000298023224D;
		this.field_70179_y = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		// Lifespan stays at 6000 here, whereas under Forge the item sets it.
		this.func_92058_a(stack);
	}

	@Override
	protected boolean func_70041_e_() { return false; }

	@Override
	protected void func_70088_a() { this.func_70096_w().func_82709_a(10, 5); }

	@Override
	public void func_70071_h_()
	{
		if (this.func_92059_d() == null) { this.func_70106_y(); return; }
		super.func_70071_h_();
		if (this.field_145804_b > 0) --this.field_145804_b;
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.field_70181_x -= 0.03999999910593033D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Ground friction is fixed at 0.588 here, while the game uses the slipperiness of the
		// block below times 0.98.
		float f = this.field_70122_E ? 0.58800006F : 0.98F;
		this.field_70159_w *= f;
		this.field_70181_x *= 0.9800000190734863D;
		this.field_70179_y *= f;
		if (this.field_70122_E) this.field_70181_x *= -0.5D;
		++this.field_70292_b;
		// Forge posts an item-expire event at this point that can extend the lifespan, but this
		// stub just removes the item.
		if (!this.field_70170_p.field_72995_K && this.field_70292_b >= this.lifespan) this.func_70106_y();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// The game also ignores explosion damage to a nether star.
		if (this.func_85032_ar()) return false;
		this.func_70018_K();
		this.field_70291_e = (int)(this.field_70291_e - amount);
		if (this.field_70291_e <= 0) this.func_70106_y();
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74777_a("Health", (short)(byte)this.field_70291_e);
		tag.func_74777_a("Age", (short)this.field_70292_b);
		tag.func_74768_a("Lifespan", this.lifespan);
		if (this.field_145802_g != null) tag.func_74778_a("Owner", this.field_145802_g);
		if (this.func_92059_d() != null) tag.func_74782_a("Item", this.func_92059_d().func_77955_b(new NBTTagCompound()));
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		this.field_70291_e = tag.func_74765_d("Health") & 255;
		this.field_70292_b = tag.func_74765_d("Age");
		if (tag.func_74764_b("Lifespan")) this.lifespan = tag.func_74762_e("Lifespan");
		if (tag.func_74764_b("Owner")) this.field_145802_g = tag.func_74779_i("Owner");
		this.func_92058_a(ItemStack.func_77949_a(tag.func_74775_l("Item")));
		if (this.func_92059_d() == null) this.func_70106_y();
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (this.field_70170_p.field_72995_K || this.field_145804_b > 0) return;
		if (this.field_145802_g != null && this.lifespan - this.field_70292_b > 200 && !this.field_145802_g.equals(player.func_70005_c_())) return;
		ItemStack stack = this.func_92059_d();
		int count = stack.field_77994_a;
		// No Forge pickup event is posted here, and the player's own pickup call is skipped.
		if (player.field_71071_by.func_70441_a(stack))
		{
			this.field_70170_p.func_72956_a(player, "random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
			if (stack.field_77994_a <= 0) this.func_70106_y();
		}
	}

	public void func_145797_a(String owner) { this.field_145802_g = owner; }

	public ItemStack func_92059_d() { return this.func_70096_w().func_82710_f(10); }
	public void func_92058_a(ItemStack stack) { this.func_70096_w().func_75692_b(10, stack); this.func_70096_w().func_82708_h(10); }
}
