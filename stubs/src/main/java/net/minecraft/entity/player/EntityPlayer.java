// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor.ArmorProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

/**
 * Unlike the game's player, this stub has no hunger, score, ender chest or sleep state, and it
 * keeps chat and stats in plain collections.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public float field_71107_bF, field_71109_bG;
	public double field_71091_bM, field_71096_bN, field_71097_bO, field_71094_bP, field_71095_bQ, field_71085_bR;
	public int field_71068_ca;
	public float field_71106_cc;
	public int field_71067_cb;
	public ItemStack field_71074_e;
	public int field_71072_f;
	public float eyeHeight = this.getDefaultEyeHeight();
	private final GameProfile field_146106_i;
	/** Stand-in record: chat lines sent to this player, and stats added. */
	public final List<IChatComponent> chatMessages = new ArrayList<IChatComponent>();
	public final java.util.Map<StatBase, Integer> stats = new java.util.HashMap<StatBase, Integer>();

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.field_146106_i = profile;
		this.field_96093_i = profile.getId();
		ChunkCoordinates spawn = world.func_72861_E();
		this.func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b + 1, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
		this.field_70129_M = 1.62F;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(17, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(18, Integer.valueOf(0));
	}

	public GameProfile func_146103_bH() { return this.field_146106_i; }
	@Override
	public String func_70005_c_() { return this.field_146106_i.getName(); }
	public void func_145747_a(IChatComponent message) { this.chatMessages.add(message); }
	/**
	 * Allows any level and command; in the game the server player checks its permission level
	 * instead.
	 */
	public boolean func_70003_b(int level, String command) { return true; }
	@Override
	protected String func_70621_aR() { return "game.player.hurt"; }
	@Override
	protected String func_70673_aS() { return "game.player.die"; }
	public IChatComponent func_145748_c_() { return new net.minecraft.util.ChatComponentText(this.func_70005_c_()); }
	public void func_71064_a(StatBase stat, int amount)
	{
		Integer old = this.stats.get(stat);
		this.stats.put(stat, Integer.valueOf((old == null ? 0 : old.intValue()) + amount));
	}
	public void func_71029_a(StatBase stat) { this.func_71064_a(stat, 1); }

	@Override
	public float func_70047_e() { return this.eyeHeight; }
	public float getDefaultEyeHeight() { return 0.12F; }
	public boolean func_82238_cc() { return this.func_82241_s(1); }
	public boolean func_82241_s(int flag) { return (this.field_70180_af.func_75683_a(16) & 1 << flag) != 0; }
	public boolean func_71039_bw() { return this.field_71074_e != null; }
	/** isPlayerSleeping: there are no beds here. */
	public boolean func_70608_bn() { return false; }

	@Override
	public ItemStack func_70694_bm() { return this.field_71071_by.func_70448_g(); }
	public ItemStack func_71045_bC() { return this.field_71071_by.func_70448_g(); }
	@Override
	public ItemStack func_71124_b(int slot) { return slot == 0 ? this.field_71071_by.func_70448_g() : this.field_71071_by.field_70460_b[slot - 1]; }
	public ItemStack func_82169_q(int armorSlot) { return this.field_71071_by.func_70440_f(armorSlot); }
	@Override
	public void func_70062_b(int slot, ItemStack stack)
	{
		if (slot == 0) this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = stack;
		else this.field_71071_by.field_70460_b[slot - 1] = stack;
	}
	public void func_71028_bD() { this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, null); }

	@Override
	public int func_70658_aO() { return net.minecraftforge.common.ForgeHooks.getTotalArmorValue(this); }

	// using items

	public int func_71057_bx() { return this.func_71039_bw() ? this.field_71074_e.func_77988_m() - this.field_71072_f : 0; }

	public void func_71008_a(ItemStack stack, int duration)
	{
		if (stack == this.field_71074_e) return;
		PlayerUseItemEvent.Start event = new PlayerUseItemEvent.Start(this, stack, duration);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		// Unlike the game, a zero or negative duration left by a handler is still stored here, and
		// no eating flag is set.
		this.field_71074_e = stack;
		this.field_71072_f = event.duration;
	}

	public void func_71041_bz()
	{
		this.field_71074_e = null;
		this.field_71072_f = 0;
	}

	protected void func_71036_o()
	{
		if (this.field_71074_e == null) return;
		int size = this.field_71074_e.field_77994_a;
		ItemStack result = this.field_71074_e.func_77950_b(this.field_70170_p, this);
		PlayerUseItemEvent.Finish event = new PlayerUseItemEvent.Finish(this, this.field_71074_e, this.field_71072_f, result);
		MinecraftForge.EVENT_BUS.post(event);
		result = event.result;
		if (result != this.field_71074_e || result != null && result.field_77994_a != size)
		{
			this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = result;
			if (result != null && result.field_77994_a == 0) this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = null;
		}
		this.func_71041_bz();
	}

	@Override
	public void func_70071_h_()
	{
		cpw.mods.fml.common.FMLCommonHandler.instance().onPlayerPreTick(this);
		if (this.field_71074_e != null)
		{
			ItemStack held = this.field_71071_by.func_70448_g();
			if (held == this.field_71074_e)
			{
				PlayerUseItemEvent.Tick tick = new PlayerUseItemEvent.Tick(this, this.field_71074_e, this.field_71072_f);
				this.field_71072_f = MinecraftForge.EVENT_BUS.post(tick) ? -1 : tick.duration;
				if (this.field_71072_f <= 0) this.func_71036_o();
				else
				{
					this.field_71074_e.func_77973_b().onUsingTick(this.field_71074_e, this, this.field_71072_f);
					if (--this.field_71072_f == 0 && !this.field_70170_p.field_72995_K) this.func_71036_o();
				}
			}
			else this.func_71041_bz();
		}
		super.func_70071_h_();
		// The cape position always eases a quarter of the way here; the game snaps it to the
		// player once it lags more than ten blocks.
		this.field_71091_bM = this.field_71094_bP;
		this.field_71096_bN = this.field_71095_bQ;
		this.field_71097_bO = this.field_71085_bR;
		this.field_71094_bP += (this.field_70165_t - this.field_71094_bP) * 0.25D;
		this.field_71095_bQ += (this.field_70163_u - this.field_71095_bQ) * 0.25D;
		this.field_71085_bR += (this.field_70161_v - this.field_71085_bR) * 0.25D;
		if (!this.field_70170_p.field_72995_K) this.field_71071_by.func_70429_k();
		cpw.mods.fml.common.FMLCommonHandler.instance().onPlayerPostTick(this);
	}

	@Override
	public void func_70636_d()
	{
		this.field_71107_bF = this.field_71109_bG;
		this.field_70747_aH = this.func_70051_ag() ? 0.026F : 0.02F;
		super.func_70636_d();
		float f = Math.min(0.1F, MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y));
		if (!this.field_70122_E || this.func_110143_aJ() <= 0.0F) f = 0.0F;
		this.field_71109_bG += (f - this.field_71109_bG) * 0.4F;
		if (this.func_110143_aJ() > 0.0F)
		{
			List<Entity> list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D));
			for (Entity e : list) if (!e.field_70128_L) e.func_70100_b_(this);
		}
	}

	@Override
	protected boolean func_70610_aX() { return this.func_110143_aJ() <= 0.0F; }

	@Override
	public float func_70689_ay()
	{
		float speed = this.effectiveSpeed();
		return this.func_70051_ag() ? speed * 1.3F : speed;
	}

	@Override
	public void func_70612_e(float strafe, float forward)
	{
		if (this.field_71075_bZ.field_75100_b && this.field_70154_o == null)
		{
			double my = this.field_70181_x;
			float jmf = this.field_70747_aH;
			this.field_70747_aH = this.field_71075_bZ.func_75093_a() * (this.func_70051_ag() ? 2 : 1);
			super.func_70612_e(strafe, forward);
			this.field_70181_x = my * 0.6D;
			this.field_70747_aH = jmf;
		}
		else super.func_70612_e(strafe, forward);
	}

	@Override
	public void func_70664_aZ()
	{
		// Only the jump stat is counted; the game also adds hunger exhaustion.
		super.func_70664_aZ();
		this.func_71029_a(net.minecraft.stats.StatList.field_75953_u);
	}

	@Override
	protected void func_70069_a(float distance)
	{
		// Unlike the game, no Forge flyable-fall event is posted for players allowed to fly, and
		// long falls add no stat.
		if (this.field_71075_bZ.field_75101_c) return;
		super.func_70069_a(distance);
	}

	// damage

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.func_85032_ar()) return false;
		if (this.field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
		if (this.func_110143_aJ() <= 0.0F) return false;
		// Unlike the game, damage from mobs is not scaled by difficulty and a sleeping player is
		// not woken.
		return super.func_70097_a(source, amount);
	}

	@Override
	protected void func_70665_d(DamageSource source, float p_70665_2_)
	{
		if (this.func_85032_ar()) return;
		net.minecraftforge.event.entity.living.LivingHurtEvent event = new net.minecraftforge.event.entity.living.LivingHurtEvent(this, source, p_70665_2_);
		p_70665_2_ = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.ammount;
		if (p_70665_2_ <= 0.0F) return;
		// Unlike the game, blocking with a sword does not halve the damage before armor is
		// applied.
		p_70665_2_ = ArmorProperties.ApplyArmor(this, this.field_71071_by.field_70460_b, source, p_70665_2_);
		if (p_70665_2_ <= 0.0F) return;
		p_70665_2_ = this.func_70672_c(source, p_70665_2_);
		float before = p_70665_2_;
		p_70665_2_ = Math.max(p_70665_2_ - this.func_110139_bj(), 0.0F);
		this.func_110149_m(this.func_110139_bj() - (before - p_70665_2_));
		if (p_70665_2_ != 0.0F)
		{
			this.func_70606_j(this.func_110143_aJ() - p_70665_2_);
		}
	}

	@Override
	protected void func_70675_k(float amount) { this.field_71071_by.func_70449_g(amount); }

	@Override
	public void func_70645_a(DamageSource source)
	{
		super.func_70645_a(source);
		this.func_70105_a(0.2F, 0.2F);
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		if (!this.field_70170_p.field_72995_K && !this.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
		{
			// Drops are spawned without posting Forge's PlayerDropsEvent, which in the game can
			// cancel them.
			this.captureDrops = true;
			this.field_71071_by.func_70436_m();
			this.captureDrops = false;
			for (EntityItem item : this.capturedDrops) this.field_70170_p.func_72838_d(item);
			this.capturedDrops.clear();
		}
	}

	public EntityItem func_71019_a(ItemStack stack, boolean randomly)
	{
		if (stack == null || stack.field_77994_a == 0) return null;
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.30000001192092896D + this.func_70047_e(), this.field_70161_v, stack);
		item.field_145804_b = 40;
		// The randomly flag is ignored: the item always flies along the look direction with no
		// jitter, while the game scatters it in a random direction when the flag is set.
		float f = 0.3F;
		item.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f;
		item.field_70179_y = MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f;
		item.field_70181_x = -MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float)Math.PI) * f + 0.1F;
		if (this.captureDrops) this.capturedDrops.add(item);
		else this.field_70170_p.func_72838_d(item);
		return item;
	}

	/** Right click on an entity (Forge posts EntityInteractEvent first). */
	public boolean func_70998_m(Entity target)
	{
		if (MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(this, target))) return false;
		ItemStack held = this.func_71045_bC();
		if (target.func_130002_c(this)) return true;
		if (held != null && target instanceof EntityLivingBase && held.func_111282_a(this, (EntityLivingBase)target))
		{
			if (held.field_77994_a <= 0) this.func_71028_bD();
			return true;
		}
		return false;
	}

	/** Left click on an entity (Forge posts AttackEntityEvent first). */
	public void func_71059_n(Entity target)
	{
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
		ItemStack held = this.func_71045_bC();
		if (held != null && held.func_77973_b().onLeftClickEntity(held, this, target)) return;
		if (!target.func_70075_an()) return;
		// Only the bare attack attribute is dealt: unlike the game, there is no enchantment bonus,
		// critical hit, knockback, fire aspect or hunger cost.
		float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		if (damage <= 0.0F) return;
		if (target.func_70097_a(DamageSource.func_76365_a(this), damage))
		{
			if (held != null && target instanceof EntityLivingBase)
			{
				held.func_77961_a((EntityLivingBase)target, this);
				if (held.field_77994_a <= 0) this.func_71028_bD();
			}
			this.func_130011_c(target);
		}
	}

	public void func_71049_a(EntityPlayer old, boolean keepEverything)
	{
		if (keepEverything)
		{
			this.field_71071_by.func_70455_b(old.field_71071_by);
			this.func_70606_j(old.func_110143_aJ());
		}
		else if (this.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
		{
			this.field_71071_by.func_70455_b(old.field_71071_by);
		}
		// Experience carries over in every case here; the game keeps it only when everything or
		// the inventory is kept.
		this.field_71068_ca = old.field_71068_ca;
		this.field_71067_cb = old.field_71067_cb;
		this.field_71106_cc = old.field_71106_cc;
		if (old.getEntityData().func_74764_b(PERSISTED_NBT_TAG)) this.getEntityData().func_74782_a(PERSISTED_NBT_TAG, old.getEntityData().func_74775_l(PERSISTED_NBT_TAG));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, !keepEverything));
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
		tag.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		tag.func_74768_a("XpLevel", this.field_71068_ca);
		tag.func_74776_a("XpP", this.field_71106_cc);
		tag.func_74768_a("XpTotal", this.field_71067_cb);
		this.field_71075_bZ.func_75091_a(tag);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		this.field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
		this.field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
		this.field_71068_ca = tag.func_74762_e("XpLevel");
		this.field_71106_cc = tag.func_74760_g("XpP");
		this.field_71067_cb = tag.func_74762_e("XpTotal");
		this.field_71075_bZ.func_75095_b(tag);
	}
}
