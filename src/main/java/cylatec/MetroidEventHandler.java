/*
 * Drives a suit-and-beam gameplay layer through Forge and FML event subscriptions on living
 * entities, players, blocks, buckets and worlds. Most of the work happens in the living-update
 * handler: for players it reads and changes MC3DataPlayer (lock-on aim, morph resizing, screw
 * attack, speed booster, hyper phases, charge pull), then for every living entity it runs the
 * MC3Data freeze countdown and sends sync packets from the server. The static morphclient and
 * morphserver maps carry each player's last morph sizing between updates, and the static buckets
 * map feeds custom bucket filling. The static damageAfterArmor turns incoming damage into suit
 * energy loss or phazon. A positive frozen count makes the use, interact and attack handlers
 * cancel their events.
 */
package cylatec;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDamageable;
import cylatec.api.data.LockData;
import cylatec.api.entity.IEntityPullable;
import cylatec.api.item.IBeam;
import cylatec.api.item.IMetroidArmor;
import cylatec.api.item.IZeroSuit;
import cylatec.api.util.APIUtils;
import cylatec.armor.MetroidArmorHelper;
import cylatec.armor.PowerSuit;
import cylatec.dimensions.DimensionHandler;
import cylatec.entity.item.EntityLargeEnergyRefill;
import cylatec.entity.item.EntityMissileRefill;
import cylatec.entity.item.EntityPowerBombRefill;
import cylatec.entity.item.EntitySmallEnergyRefill;
import cylatec.entity.item.EntityUltraEnergyRefill;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3DamageSources;
import cylatec.networking.client.DataSyncPacket;
import cylatec.networking.client.GrappleSyncPacket;
import cylatec.networking.client.SelfSyncPacket;
import cylatec.tileentity.TileEntityDoor;
import cylatec.utils.ClientUtil;
import cylatec.utils.Util;

import micdoodle8.mods.galacticraft.api.event.oxygen.GCCoreOxygenSuffocationEvent;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

public class MetroidEventHandler 
{
  /**
   * Keyed by player UUID; true means this side last shrank the player to ball size, so the full
   * size is restored only once when morph ends. onEntityUpdate uses this map when field_72995_K is
   * true and morphserver otherwise, which keeps each side's sizing record apart.
   */
  public static Map<UUID, Boolean>  morphclient = new HashMap<UUID, Boolean>();
  public static Map<UUID, Boolean>  morphserver = new HashMap<UUID, Boolean>();
  /**
   * Maps a block to the item returned when a bucket is filled from it; fillCustomBucket only reads
   * it, so nothing is filled unless entries are added elsewhere.
   */
  public static Map<Block, Item>    buckets     = new HashMap<Block, Item>();
  
  /**
   * A new watcher gets the target's current grapple item directly, since onEntityUpdate only
   * broadcasts it when it changes.
   */
  @SubscribeEvent
  public void onStartTracking(PlayerEvent.StartTracking event)
  {
    if (event.target instanceof EntityPlayer)
    {
      // Main.network.sendTo takes an EntityPlayerMP, so only watchers of that type get the packet.
      if (event.entityPlayer instanceof EntityPlayerMP)
      {
        EntityPlayer player = (EntityPlayer)event.target;
        MC3DataPlayer data = MC3DataPlayer.get(player);
        Main.network.sendTo(new GrappleSyncPacket(player, data.getGrappleItem()), (EntityPlayerMP)event.entityPlayer);
      }
    }
  }
  
  /**
   * Runs on each living update in two stages: a player-only block driven by MC3DataPlayer, then a
   * block for every living entity driven by MC3Data. It may cancel the event while an entity is
   * frozen.
   */
  @SubscribeEvent
  public void onEntityUpdate(LivingEvent.LivingUpdateEvent event)
  {
    EntityLivingBase entity = event.entityLiving;
    if (entity instanceof EntityPlayer)
    {
      EntityPlayer player = (EntityPlayer)entity;
      MC3DataPlayer data = MC3DataPlayer.get(player);
    
      // Runs only where field_72995_K is false, and only once per change. The packet goes to every
      // tracker and to the player itself, and clearing grappleItemChanged stops it from being
      // resent on the next update.
      if (!player.field_70170_p.field_72995_K && data.grappleItemChanged)
      {
        GrappleSyncPacket packet = new GrappleSyncPacket(player, data.getGrappleItem());
        Util.sendToAllTracking(packet, player);
        if (player instanceof EntityPlayerMP)
          Main.network.sendTo(packet, (EntityPlayerMP)player);
        data.grappleItemChanged = false;
      }
      
      // getLockOnPosition resolves the lock against the player's current world and may give null,
      // in which case nothing is aimed.
      if (data.lock != null)
      {
        LockData lock = data.lock.getLockOnPosition(player.field_70170_p);
        if (lock != null)
        {
          // The vertical offset is measured from eye level because func_70047_e is subtracted
          // along with field_70163_u.
          double toX = lock.x - player.field_70165_t;
          double toY = lock.y - player.field_70163_u - player.func_70047_e();
          double toZ = lock.z - player.field_70161_v;
          switch (lock.type)
          {
            case NORMAL:
            {
              // Yaw is atan2(-dx, dz) in degrees. Example: a target straight along +z (dx 0, dz 1)
              // gives 0, and one along +x (dx 1, dz 0) gives -90. A target above gives a negative
              // pitch because toY is negated.
              player.field_70177_z = (float)Math.toDegrees(Math.atan2(-toX, toZ));
              player.field_70125_A = (float)Math.toDegrees(Math.atan2(-toY, Math.sqrt(toX*toX + toZ*toZ)));
            }
            break;
            case GRAPPLE:
            {
              player.field_70143_R = 0f;
            }
            break;
          }
        }
      }
      
      // Snapshot of charge as it stands at the start of this update, taken before any other
      // handling in this method.
      data.prevCharge = data.charge;
      
      // spawned makes the sound play once per data instance. Only the side where field_72995_K is
      // false plays it.
      if (!data.spawned)
      {
        data.spawned = true;
        if (!player.field_70170_p.field_72995_K)
        {
          player.field_70170_p.func_72956_a(player, "mc3:spawn", 0.75f, 1f);
        }
      }
      
      ItemStack boots = player.func_82169_q(0);
      ItemStack legs = player.func_82169_q(1);
      ItemStack chest = player.func_82169_q(2);
      ItemStack helmet = player.func_82169_q(3);
      
      // flag starts equal to data.morph, so morph is cleared unless the morphball check below
      // resets it. Only a full four-piece set with morphball active keeps morph, and a non-null
      // field_70154_o always clears it.
      boolean flag = data.morph;
      
      boolean bootsM = MetroidArmorHelper.isMetroidArmor(boots);
      boolean legsM = MetroidArmorHelper.isMetroidArmor(legs);
      boolean chestM = MetroidArmorHelper.isMetroidArmor(chest);
      boolean helmetM = MetroidArmorHelper.isMetroidArmor(helmet);
      
      IMetroidArmor bootsI = bootsM ? 
          ((IMetroidArmor)boots.func_77973_b()) : null;
      IMetroidArmor legsI = legsM ?
          ((IMetroidArmor)legs.func_77973_b()) : null;
      IMetroidArmor chestI = chestM ?
          ((IMetroidArmor)chest.func_77973_b()) : null;
      IMetroidArmor helmetI = helmetM ?
          ((IMetroidArmor)helmet.func_77973_b()) : null;
      
      // Needs chest, legs and boots (not the helmet) to report isZeroSuit. The 20-long effects are
      // renewed on every update, so they run out within 20 updates of a piece being removed.
      if (chest != null && chest.func_77973_b() instanceof IZeroSuit && ((IZeroSuit)chest.func_77973_b()).isZeroSuit(chest, player) &&
            legs    != null && legs.func_77973_b()  instanceof IZeroSuit && ((IZeroSuit)legs.func_77973_b()).isZeroSuit(legs, player)    &&
            boots != null && boots.func_77973_b() instanceof IZeroSuit && ((IZeroSuit)boots.func_77973_b()).isZeroSuit(boots, player))
      {
        player.func_70690_d(Util.createEffectNoCurative(Potion.field_76430_j.field_76415_H, 20, 2));
        player.func_70690_d(Util.createEffectNoCurative(Potion.field_76424_c.field_76415_H, 20, 1));
      }
      
      // Alerts only for the player returned true by isThePlayer and a helmet that shows the HUD.
      // The sound fires on the rising edge past 0.8: with prevDanger 0.7 and danger 0.85 it plays,
      // and on a following 0.9 it does not, because prevDanger is now 0.85.
      if (helmetM && Main.proxy.isThePlayer(player) && helmetI.canShowHUD(helmet, player))
      {
        float danger = Util.getMaxDanger(player, 0, 3, 1);
        if (danger >= 0.8f && CommonProxy.prevDanger < 0.8f)
          Main.proxy.playStaticSound(new ResourceLocation("mc3","hazard_alert"));
        CommonProxy.prevDanger = danger;
      }
      
      // Amplifier is 4 only when not in morph and highjump is active on the boots; in every other
      // case it is 0.
      if (bootsM && bootsI.jumpBoost(boots, player))
        player.func_70690_d(Util.createEffectNoCurative(Potion.field_76430_j.field_76415_H, 20,
            data.morph ? 0 : APIUtils.isUpgradeActive(boots, "highjump", player) ? 4 : 0));
      
      if (bootsM && legsM && chestM && helmetM && APIUtils.isUpgradeActive(chest, "morphball", player))
        flag = false;
      
      if (player.field_70154_o != null)
        flag = true;
      
      if (flag)
        data.morph = false;
      
      // One map per side, so that client and server each restore size independently.
      Map<UUID, Boolean> morph = player.field_70170_p.field_72995_K ? morphclient : morphserver;
      // prevBoost is read after the boost update to undo the raised field_70138_W on the update
      // after boosting stops.
      byte prevBoost = data.boost;
      
      // Morph cancels screw attack and booster charge, sets the 0.8 by 0.8 box and lowers the eye
      // 1.125 below default. The map entry marks that size as applied.
      if (data.morph)
      {
        data.screw = false;
        data.boost = 0;
        
        morph.put(player.func_110124_au(), Boolean.valueOf(true));
        
        MC3EntityHelper.setSize(player, 0.8F, 0.8F);
        player.eyeHeight = player.getDefaultEyeHeight() - 1.125F;
        // The ball rotation is fed from the player's horizontal motion fields and only on a
        // client-side FML instance.
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
        {
          ClientUtil.addBallRot(player.func_146103_bH().getId(), player.field_70159_w, player.field_70179_y);
        }
      }
      else
      {
        // Size and eye height are reset only on the first update after morph ends; a missing key
        // counts as not morphed, so unmorphed players are not resized on every update.
        if (morph.containsKey(player.func_110124_au()) && morph.get(player.func_110124_au()).booleanValue())
        {
          morph.put(player.func_110124_au(), Boolean.valueOf(false));
          
          MC3EntityHelper.setSize(player, 0.6F, 1.8F);
          player.eyeHeight = player.getDefaultEyeHeight();
        }
        
        // Screw attack and booster are handled only where field_72995_K is false.
        if (!player.field_70170_p.field_72995_K)
        {
          // Screw attack ends at the first failed condition: field_70122_E set, func_70051_ag
          // false, riding (non-null field_70154_o), or a chest that is not Metroid armor or lacks
          // an active screwattack upgrade.
          if (data.screw)
          {
            if (player.field_70122_E)
              data.screw = false;
            else if (!player.func_70051_ag())
              data.screw = false;
            else if (player.field_70154_o != null)
              data.screw = false;
            else if (data.morph)
              data.screw = false;
            else if (!chestM)
              data.screw = false;
            else if (!APIUtils.isUpgradeActive(chest, "screwattack", player))
              data.screw = false;
            
            // Hits every living entity whose box intersects the player's own box, excluding the
            // player, for Settings.screwAttackDamage per update.
            if (data.screw)
            {
              AxisAlignedBB box = player.field_70121_D;
              List<EntityLivingBase> list = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
              list.remove(player);
              for (EntityLivingBase target : list)
              {
                MC3EntityHelper.damageEntity(target, new EntityDamageSource("mc3.screwattack", player), Settings.screwAttackDamage, true);
              }

              // Floor of the minimum and ceiling of the maximum, with inclusive loops, so the scan
              // can reach one block past the box. Example: x from 0.2 to 0.8 gives minX 0 and maxX
              // 1, and both columns are checked. Each IBlockDamageable block found receives damage
              // 512.
              int minX = MathHelper.func_76128_c(box.field_72340_a);
              int minY = MathHelper.func_76128_c(box.field_72338_b);
              int minZ = MathHelper.func_76128_c(box.field_72339_c);
              int maxX = MathHelper.func_76143_f(box.field_72336_d);
              int maxY = MathHelper.func_76143_f(box.field_72337_e);
              int maxZ = MathHelper.func_76143_f(box.field_72334_f);
              
              for (int y = minY; y <= maxY; ++y)
                for (int z = minZ; z <= maxZ; ++z)
                  for (int x = minX; x <= maxX; ++x)
                  {
                    Block b = player.field_70170_p.func_147439_a(x, y, z);
                    if (b instanceof IBlockDamageable)
                      ((IBlockDamageable)b).damaged(player.field_70170_p, x, y, z, 512, player);
                  }
            }
          }
          
          // Charge drops to 0 on any update where func_70051_ag is false or the boots lack an
          // active booster. Otherwise it rises by one per update and holds at 100, so boosting
          // starts after 100 qualifying updates in a row.
          if (!player.func_70051_ag())
            data.boost = 0;
          else if (!bootsM)
            data.boost = 0;
          else if (!APIUtils.isUpgradeActive(boots, "booster", player))
            data.boost = 0;
          else
          {
            // At full charge the booster applies a short effect and damages overlapping entities
            // with Settings.speedBoosterDamage and blocks with 256, half the screw attack's block
            // damage.
            if (data.boost >= 100)
            {
              player.func_70690_d(Util.createEffectNoCurative(Potion.field_76424_c.field_76415_H, 5, 4));

              AxisAlignedBB box = player.field_70121_D;
              List<EntityLivingBase> list = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
              list.remove(player);
              for (EntityLivingBase target : list)
              {
                MC3EntityHelper.damageEntity(target, new EntityDamageSource("mc3.speedbooster", player), Settings.speedBoosterDamage, true);
              }
              
              int minX = MathHelper.func_76128_c(box.field_72340_a);
              int minY = MathHelper.func_76128_c(box.field_72338_b);
              int minZ = MathHelper.func_76128_c(box.field_72339_c);
              int maxX = MathHelper.func_76143_f(box.field_72336_d);
              int maxY = MathHelper.func_76143_f(box.field_72337_e);
              int maxZ = MathHelper.func_76143_f(box.field_72334_f);
              
              for (int y = minY; y <= maxY; ++y)
                for (int z = minZ; z <= maxZ; ++z)
                  for (int x = minX; x <= maxX; ++x)
                  {
                    Block b = player.field_70170_p.func_147439_a(x, y, z);
                    if (b instanceof IBlockDamageable)
                      ((IBlockDamageable)b).damaged(player.field_70170_p, x, y, z, 256, player);
                  }
            }
            else
              data.boost++;
          }
        }
      }
      
      // field_70138_W is raised to at least 1 while boost is at 100. It drops back to 0.5 once,
      // when boost falls below 100, only if it is still above 0.5.
      if (data.boost >= 100 && player.field_70138_W < 1F)
        player.field_70138_W = 1F;
      else if (data.boost < 100 && prevBoost >= 100 && player.field_70138_W > 0.5F)
        player.field_70138_W = 0.5F;
      // Hyper phases are counted only where field_72995_K is false. flag is reused here: it
      // becomes true only when phazon reaches 1 on this update, and it drives the overload count
      // below.
      if (!player.field_70170_p.field_72995_K)
      {
        flag = false;
        // With PED present, a PED or CORRUPT phase lasts up to 500 counted updates before it is
        // vented and ended.
        if (MC3CommandPass.instance.hasPED(player))
        {
          if (data.getHyperType() == HyperType.PED || data.getHyperType() == HyperType.CORRUPT)
          {
            if (data.hyperTicks < 500)
            {
              if (data.getHyperType() == HyperType.CORRUPT)
              {
                // CORRUPT adds 0.005 per update, so phazon climbs from 0 to 1 in 200 updates.
                // damageAfterArmor also adds to it from absorbed damage.
                data.phazon += 0.005f;
                if (data.phazon >= 1f)
                {
                  flag = true;
                  // overloadTicks counts up to 100 on updates where phazon is at or above 1. The
                  // next such update deals Float.MAX_VALUE overload damage unless field_75098_d is
                  // set. Phazon is then capped at 1.2.
                  if (data.overloadTicks >= 100)
                  {
                    if (!player.field_71075_bZ.field_75098_d)
                      player.func_70097_a(MC3DamageSources.overloaddamage, Float.MAX_VALUE);
                  }
                  else
                  {
                    data.overloadTicks++;
                  }
                  
                  if (data.phazon > 1.2f)
                  {
                    data.phazon = 1.2f;
                  }
                }
              }
              
              // Phazon at or below zero ends the phase early, before the 500 updates run out, and
              // leaves it at 0.
              if (data.phazon <= 0)
              {
                data.hyperTicks = 0;
                data.setHyperType(HyperType.NONE);
                data.phazon = 0F;
              }
              else
              {
                data.hyperTicks++;
              }
            }
            else
            {
              // Once the 500 updates run out, remaining phazon is vented with a chat message and
              // the phase ends; the count restarts for the next phase.
              if (data.phazon > 0F)
              {
                if (!player.field_70170_p.field_72995_K)
                {
                  player.func_145747_a(new ChatComponentTranslation("msg.vent"));
                }
                data.phazon = 0F;
                data.setHyperType(HyperType.NONE);
              }
              data.hyperTicks = 0;
            }
          }
        }
        else
        {
          // Losing PED ends a PED or CORRUPT phase at once. A CORRUPT phase also deals the lethal
          // overload damage first, unless field_75098_d is set.
          if (data.getHyperType() == HyperType.PED || data.getHyperType() == HyperType.CORRUPT)
          {
            if (data.getHyperType() == HyperType.CORRUPT)
            {
              if (!player.field_71075_bZ.field_75098_d)
                player.func_70097_a(MC3DamageSources.overloaddamage, Float.MAX_VALUE);
            }
            
            data.hyperTicks = 0;
            data.setHyperType(HyperType.NONE);
            data.phazon = 0F;
          }
        }
        // Any update below the threshold resets the count, so the lethal hit needs an unbroken run
        // of updates at or above 1 phazon.
        if (!flag)
        {
          data.overloadTicks = 0;
        }
        // A PHAZON type lasts until hyperTicks reaches 2. Starting from 0, the first update makes
        // it 1 and the second makes it 2 and clears it.
        if (data.getHyperType() == HyperType.PHAZON)
        {
          data.hyperTicks++;
          if (data.hyperTicks >= 2)
          {
            data.setHyperType(HyperType.NONE);
            data.hyperTicks = 0;
          }
        }
      }
      // Water breathing is renewed each update while the helmet's waterBreathing returns true.
      if (helmetM && helmetI.waterBreathing(helmet, player))
        player.func_70690_d(Util.createEffectNoCurative(Potion.field_76427_o.func_76396_c(), 20, 0));
      
      //Cheevos <3
      if (bootsM && legsM && chestM && helmetM)
      {
        // Sets the power suit entry and calls func_71064_a on every update while all four pieces
        // are PowerSuit, not just once.
        if (bootsI instanceof PowerSuit && legsI instanceof PowerSuit && chestI instanceof PowerSuit && helmetI instanceof PowerSuit)
        {
          data.setEntry("inventory.suits.power", true);
          player.func_71064_a(MC3Achievements.powersuit, 1);
        }
        // Fire resistance needs hasFireRes from all four pieces; a single piece without it removes
        // the effect once the 20-long duration runs out.
        if (bootsI.hasFireRes(boots, player) && legsI.hasFireRes(legs, player) &&
            chestI.hasFireRes(chest, player) && helmetI.hasFireRes(helmet, player))
        {
          player.func_70690_d(Util.createEffectNoCurative(Potion.field_76426_n.func_76396_c(), 20, 1));
        }
      }
      
      // While charging, pull items, XP orbs and pullable entities toward the player's eyes
      if (data.charge > 0)
      {
        // The pull target is 0.1 below the player's eye height. Every entity in the world's
        // field_72996_f list is checked on every update while charge is positive.
        double x = player.field_70165_t;
        double y = player.field_70163_u + player.func_70047_e() - 0.1D;
        double z = player.field_70161_v;
        for (Entity other : (List<Entity>)player.field_70170_p.field_72996_f)
        {
          if ((other != player) && 
            ((other instanceof EntityItem) || (other instanceof EntityXPOrb)
          || ((other instanceof IEntityPullable) && (((IEntityPullable)other).canBePulled()))))
          {
            // The diss > 0 check skips an entity at the exact target point, where the scaling
            // below would divide by zero.
            double diss = other.func_70092_e(x, y, z);
            if (diss > 0.0D)
            {
              // The factor is 1/(diss·√diss). Example: diss 4 gives 1/(4·2) = 0.125, which scales
              // the offset to the target before it is added to the entity's field_70159_w,
              // field_70181_x and field_70179_y.
              diss = 1.0D / (diss * MathHelper.func_76133_a(diss));
              other.field_70159_w += (x - other.field_70165_t) * diss;
              other.field_70181_x += (y - other.field_70163_u) * diss;
              other.field_70179_y += (z - other.field_70161_v) * diss;
            }
          }
        }
      }
    }
    // Applies to every living entity, players included. MC3Data.get is expected to be non-null
    // because onEntityConstructing registers data for each EntityLivingBase.
    MC3Data data = MC3Data.get(entity);
    
    // frozen counts down by one per update. While it is positive, this handler and the use,
    // interact, attack and jump handlers hold the entity still.
    if (data.frozen > 0)
    {
      data.frozen--;
      // The update event is cancelled only when field_70729_aU is false. The motion and position
      // handling below runs in either case.
      if (!entity.field_70729_aU)
      {
        event.setCanceled(true);
      }
      entity.field_70159_w = 0;
      entity.field_70181_x = 0;
      entity.field_70179_y = 0;
      // Previous position and rotation fields are copied from the current ones, so the entity's
      // old and new values match while frozen.
      entity.field_70169_q = entity.field_70165_t;
      entity.field_70167_r = entity.field_70163_u;
      entity.field_70166_s = entity.field_70161_v;
      entity.field_70127_C = entity.field_70125_A;
      entity.field_70126_B = entity.field_70177_z;
      entity.field_70758_at = entity.field_70759_as;
      entity.func_70066_B();
      entity.func_70052_a(3, false);
    }
    // darkRes only counts down where field_72995_K is false.
    if (data.darkRes > 0 && !entity.field_70170_p.field_72995_K)
      data.darkRes--;
    
    if (entity instanceof EntityPlayer && MC3CommandPass.instance.hasVaria((EntityPlayer)entity) && entity.func_70027_ad())
      entity.func_70066_B();
    
    // Dimension damage and both sync packets run on every update, unlike the grapple packet, which
    // is sent only on change. SelfSyncPacket goes to the player itself and DataSyncPacket goes to
    // its trackers.
    if (!entity.field_70170_p.field_72995_K)
    {
      DimensionHandler.damageEntity(entity);
      if (entity instanceof EntityPlayerMP)
      {
        Main.network.sendTo(new SelfSyncPacket((EntityPlayer)entity), (EntityPlayerMP)entity);
      }
      Util.sendToAllTracking(new DataSyncPacket(entity), entity);
    }
  }
  
  /**
   * Only the hyper type and the chest piece matter here. PED absorbs all damage. CORRUPT absorbs
   * it and adds 5% of it to phazon, until 100 overloaded updates or the loss of PED let the lethal
   * hit through.
   * Otherwise, with all four pieces Metroid armor, chest energy pays 5 per damage point and any
   * shortfall comes back at 0.2 per energy. Example: energy 30, damage 8 gives 30 - 40 = -10, so
   * damage 2 and energy 0. With energy at 0 or below, damage passes unchanged.
   */
  public static float damageAfterArmor(EntityPlayer player, float damage)
  {
    MC3DataPlayer data = MC3DataPlayer.get(player);
    
    switch (data.getHyperType())
    {
      case PED:
      {
        //PED prevents damage
        damage = 0;
      }
      break;
      case CORRUPT:
      {
        //Corruption turns damage into phazon accumulation, but not the lethal hit of an overload
        //or of losing PED
        if (data.overloadTicks >= 100 || !MC3CommandPass.instance.hasPED(player))
          break;
        // Example: 10 damage adds 0.5 phazon, half of the level at which the overload count
        // starts.
        data.phazon += damage * 0.05F;
        damage = 0;
      }
      break;
      default:
      {
        ItemStack boots = player.func_82169_q(0);
        ItemStack legs = player.func_82169_q(1);
        ItemStack chest = player.func_82169_q(2);
        ItemStack helmet = player.func_82169_q(3);
        
        if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(legs) && MetroidArmorHelper.isMetroidArmor(chest) && MetroidArmorHelper.isMetroidArmor(helmet))
        {
          IMetroidArmor armor = (IMetroidArmor)chest.func_77973_b();
          float energy = armor.getEnergy(chest);
          // Example: energy 50 and damage 8 leaves 10 energy and no damage. Energy is written back
          // only when it was positive beforehand.
          if (energy > 0)
          {
            energy -= damage * 5;
            if (energy < 0)
            {
              damage = -energy * 0.2F;
              energy = 0;
            }
            else
            {
              damage = 0;
            }
            armor.setEnergy(chest, energy);
          }
        }
      }
    }
    
    return damage;
  }
  
  /**
   * Non-player entities have no suit data here, so their damage passes through unchanged.
   */
  public static float damageAfterArmor(EntityLivingBase entity, float damage)
  {
    if (entity instanceof EntityPlayer)
    {
      return damageAfterArmor((EntityPlayer)entity, damage);
    }
    else return damage;
  }
  
  /**
   * Fall distance is zeroed when the boots slot holds Metroid armor whose noFallDamage is true.
   * The assignments inside the condition rely on && short-circuiting, so the cast only happens for
   * players.
   */
  @SubscribeEvent
  public void onFall(LivingFallEvent event)
  {
    EntityPlayer player;
    ItemStack stack;
    if (event.entityLiving instanceof EntityPlayer &&
        MetroidArmorHelper.isMetroidArmor(stack = (player = (EntityPlayer)event.entityLiving).func_82169_q(0)) && (((IMetroidArmor)stack.func_77973_b()).noFallDamage(stack, player)))
      event.distance = 0;
  }
  
  /**
   * A frozen entity's jump is undone by zeroing its vertical motion before any player checks.
   */
  @SubscribeEvent
  public void onLivingJump(LivingEvent.LivingJumpEvent event)
  {
    MC3Data data = MC3Data.get(event.entityLiving);
    if (data.frozen > 0)
      event.entity.field_70181_x = 0f;
    else if (event.entityLiving instanceof EntityPlayer)
    {
      EntityPlayer player = (EntityPlayer)event.entityLiving;
      if (player.field_70122_E)
      {
        // The cast relies on players always holding MC3DataPlayer (see onEntityConstructing). In
        // morph, a jump is cancelled unless the boots have springball active.
        if (((MC3DataPlayer)data).morph && (!MetroidArmorHelper.isMetroidArmor(player.func_82169_q(0)) || !APIUtils.isUpgradeActive(player.func_82169_q(0), "springball", player)))
          player.field_70181_x = 0f;
        else if (!player.field_70170_p.field_72995_K && player.func_70051_ag() && player.field_70154_o == null &&
            MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2)) && APIUtils.isUpgradeActive(player.func_82169_q(2), "screwattack", player))
        {
          // Screw attack starts only on a grounded jump where field_72995_K is false,
          // func_70051_ag is true, the player is not riding, and the chest has screwattack active.
          // onEntityUpdate ends it again.
          MC3DataPlayer.get(player).screw = true;
        }
      }
    }
  }
  
  /**
   * HIGHEST priority lets this cancellation run before lower-priority break handlers see the
   * event.
   */
  @SubscribeEvent(priority = EventPriority.HIGHEST)
  public void onBlockBreak(BlockEvent.BreakEvent event)
  {
    if (event.block == MC3Blocks.door)
    {
      // The cast assumes the tile entity at a door block is a TileEntityDoor. A locked door can be
      // broken only by the player whose UUID equals playerid; a break with no player is cancelled.
      TileEntityDoor door = (TileEntityDoor)event.world.func_147438_o(event.x, event.y, event.z);
      if (door.locked && (event.getPlayer() == null || !event.getPlayer().func_110124_au().equals(door.playerid)))
        event.setCanceled(true);
    }
    // The block below a crystalbase whose metadata is above 0 cannot be broken.
    if (event.world.func_147439_a(event.x, event.y + 1, event.z) == MC3Blocks.crystalbase &&
        event.world.func_72805_g(event.x, event.y + 1, event.z) > 0)
      event.setCanceled(true);
  }
  
  /**
   * Suffocation is cancelled whenever the helmet slot holds any Metroid armor piece; no upgrade or
   * energy check is made.
   */
  @SubscribeEvent
  public void onGCSuffocatePre(GCCoreOxygenSuffocationEvent.Pre event)
  {
    EntityPlayer player;
    if (event.entity instanceof EntityPlayer && MetroidArmorHelper.isMetroidArmor((player = (EntityPlayer)event.entity).func_82169_q(3)))
      event.setCanceled(true);
  }
  
  /**
   * Item use is blocked while frozen, and also whenever the held item is an IBeam.
   */
  @SubscribeEvent
  public void onItemUseStart(PlayerUseItemEvent.Start event)
  {
    if (MC3Data.get(event.entityLiving).frozen > 0)
    {
      event.setCanceled(true);
    }
    else
    {
      ItemStack item = event.entityPlayer.func_70694_bm();
      if (item != null && item.func_77973_b() instanceof IBeam)
        event.setCanceled(true);
    }
  }
  /**
   * Same checks as onItemUseStart, applied on each tick of item use.
   */
  @SubscribeEvent
  public void onItemUseTick(PlayerUseItemEvent.Tick event)
  {
    if (MC3Data.get(event.entityLiving).frozen > 0)
    {
      event.setCanceled(true);
    }
    else
    {
      ItemStack item = event.entityPlayer.func_70694_bm();
      if (item != null && item.func_77973_b() instanceof IBeam)
        event.setCanceled(true);
    }
  }
  /**
   * Same frozen and held-beam checks as item use, applied to PlayerInteractEvent.
   */
  @SubscribeEvent
  public void onInteract(PlayerInteractEvent event)
  {
    if (MC3Data.get(event.entityLiving).frozen > 0)
    {
      event.setCanceled(true);
    }
    else
    {
      ItemStack item = event.entityPlayer.func_70694_bm();
      if (item != null && item.func_77973_b() instanceof IBeam)
        event.setCanceled(true);
    }
  }
  /**
   * Same frozen and held-beam checks, applied to interacting with another entity.
   */
  @SubscribeEvent
  public void onEntityInteract(EntityInteractEvent event)
  {
    if (MC3Data.get(event.entityLiving).frozen > 0)
    {
      event.setCanceled(true);
    }
    else
    {
      ItemStack item = event.entityPlayer.func_70694_bm();
      if (item != null && item.func_77973_b() instanceof IBeam)
        event.setCanceled(true);
    }
  }
  /**
   * Attacks are blocked only while frozen; holding a beam does not block them.
   */
  @SubscribeEvent
  public void onAttack(AttackEntityEvent event)
  {
    if (MC3Data.get(event.entityLiving).frozen > 0)
    {
      event.setCanceled(true);
    }
  }
  
  @SubscribeEvent
  public void onEntityConstructing(EntityEvent.EntityConstructing event)
  {
    // Data is registered only once; players get MC3DataPlayer, which other handlers cast MC3Data
    // to.
    if (event.entity instanceof EntityLivingBase && MC3Data.get((EntityLivingBase)event.entity) == null)
    {
      if (event.entity instanceof EntityPlayer)
        MC3DataPlayer.register((EntityPlayer)event.entity);
      else
        MC3Data.register((EntityLivingBase)event.entity);
    }
  }
  
  /**
   * A null result leaves the event untouched, so normal bucket handling proceeds. Otherwise the
   * filled item is supplied and the event is marked ALLOW.
   */
  @SubscribeEvent
  public void onBucketFill(FillBucketEvent event)
  {
    ItemStack result = fillCustomBucket(event.world, event.target);
    if (result == null)
      return;
    event.result = result;
    event.setResult(Event.Result.ALLOW);
  }
  
  private ItemStack fillCustomBucket(World world, MovingObjectPosition pos)
  {
    Block block = world.func_147439_a(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
    Item bucket = buckets.get(block);
    // Only a block with metadata 0 fills a bucket.
    if (bucket != null && world.func_72805_g(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d) == 0)
    {
      // The block is removed with func_147468_f unless the mapped item is Items.field_151133_ar,
      // in which case the block stays.
      if (bucket != Items.field_151133_ar)
        world.func_147468_f(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
      return new ItemStack(bucket);
    }
    else
      return null;
  }
  
  /**
   * On a player's death, chest energy is reset when all four pieces are Metroid armor.
   */
  @SubscribeEvent
  public void onLivingDeath(LivingDeathEvent event)
  {
    if (event.entity instanceof EntityPlayer)
    {
      EntityPlayer player = (EntityPlayer)event.entity;
      ItemStack boots = player.func_82169_q(0);
      ItemStack legs = player.func_82169_q(1);
      ItemStack chest = player.func_82169_q(2);
      ItemStack helmet = player.func_82169_q(3);
      
      if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(legs) 
          && MetroidArmorHelper.isMetroidArmor(chest) && MetroidArmorHelper.isMetroidArmor(helmet))
      {
        ((IMetroidArmor)chest.func_77973_b()).resetEnergy(chest);
      }
      
      // Each IBeam in the inventory is refilled to its maximum missiles and power bombs if those
      // upgrades are active; the player argument to isUpgradeActive is null here.
      for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
      {
        ItemStack stack = player.field_71071_by.func_70301_a(i);
        if (stack != null && stack.func_77973_b() instanceof IBeam)
        {
          IBeam iBeam = (IBeam)stack.func_77973_b();
          if (APIUtils.isUpgradeActive(stack, "missile", null))
            iBeam.setMissiles(stack, iBeam.getMaxMissiles(stack));
          if (APIUtils.isUpgradeActive(stack, "powerbomb", null))
            iBeam.setPowerBombs(stack, iBeam.getMaxPowerBombs(stack));
        }
      }
    }
  }
  
  /**
   * Drops refill pickups scaled by health and attack power. health is func_110138_aP divided by
   * 20, plus chest energy divided by 5 for a player in Metroid chest armor.
   */
  @SubscribeEvent
  public void onLivingDrops(LivingDropsEvent event)
  {
    float health = event.entityLiving.func_110138_aP() / 20f;
    double atk = 0;
    if (event.entityLiving instanceof EntityPlayer)
    {
      EntityPlayer player = (EntityPlayer)event.entityLiving;
      if (MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2)))
        health += ((IMetroidArmor)player.func_82169_q(2).func_77973_b()).getEnergy(player.func_82169_q(2)) / 5f;
      // A player's attack power is the largest getMaxMissiles among carried beams; other entities
      // use their attribute value, or 0 without one.
      for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
      {
        ItemStack stack = player.field_71071_by.func_70301_a(i);
        if (stack != null && stack.func_77973_b() instanceof IBeam)
        {
          IBeam iBeam = (IBeam)stack.func_77973_b();
          atk = Math.max(atk, iBeam.getMaxMissiles(stack));
        }
      }
    }
    else
    {
      IAttributeInstance attack = event.entityLiving.func_110148_a(SharedMonsterAttributes.field_111264_e);
      if (attack != null)
      {
        atk = attack.func_111126_e();
      }
    }
    // Health is truncated, then split into ultra (20), large (4) and small (1) units. Example:
    // health 47 gives ultra 2, large 11 - 10 = 1, and small 47 - 40 - 4 = 3, which adds back up to
    // 47.
    int ultra = (int)health / 20;
    int large = (int)health / 4 - 5 * ultra;
    int small = (int)health - 20 * ultra - 4 * large;
    // A power bomb refill is added only at 200 health or more.
    if (health >= 200)
      event.entityLiving.field_70170_p.func_72838_d(new EntityPowerBombRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
    for (int i = 0; i < ultra; i++)
      event.entityLiving.field_70170_p.func_72838_d(new EntityUltraEnergyRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
    for (int i = 0; i < large; i++)
      event.entityLiving.field_70170_p.func_72838_d(new EntityLargeEnergyRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
    for (int i = 0; i < small; i++)
      event.entityLiving.field_70170_p.func_72838_d(new EntitySmallEnergyRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
    // One missile refill per full 40 of health; health 85 gives two.
    for (int i = 40; i <= health; i += 40)
      event.entityLiving.field_70170_p.func_72838_d(new EntityMissileRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
    // One more missile refill per full 5 of attack power; atk 12 gives two, and atk under 5 gives
    // none.
    for (int i = 5; i <= atk; i += 5)
      event.entityLiving.field_70170_p.func_72838_d(new EntityMissileRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
  }
  
  /**
   * Each rule is added with its default only when missing, so values already set in a saved world
   * are kept. Values are stored as strings.
   */
  @SubscribeEvent
  public void onWorldLoaded(WorldEvent.Load event)
  {
    GameRules rules = event.world.func_82736_K();
    if (!rules.func_82765_e("evapIce"))
      rules.func_82769_a("evapIce", "false");
    if (!rules.func_82765_e("useCMAMAR"))
      rules.func_82769_a("useCMAMAR", "false");
    if (!rules.func_82765_e("useFocus"))
      rules.func_82769_a("useFocus", "false");
    if (!rules.func_82765_e("maxenergy"))
      rules.func_82769_a("maxenergy", "14");
    if (!rules.func_82765_e("maxmissiles"))
      rules.func_82769_a("maxmissiles", "250");
    if (!rules.func_82765_e("maxpowerbombs"))
      rules.func_82769_a("maxpowerbombs", "10");
  }
  
  @SubscribeEvent
  public void onPlayerClone(PlayerEvent.Clone event)
  {
    // Data comes from the original player. Without any, the new player keeps whatever it was
    // constructed with.
    MC3DataPlayer data = MC3DataPlayer.get(event.original);
    
    if (data != null)
    {
      // onDeath runs on the original's data before it is written, so its changes are carried into
      // the new player.
      if (event.wasDeath)
        data.onDeath();
      
      NBTTagCompound tag = new NBTTagCompound();
      data.writeToTag(tag);
      
      // Assumes the new player already has data registered by onEntityConstructing; the NBT round
      // trip copies every field that writeToTag writes.
      data = MC3DataPlayer.get(event.entityPlayer);
      data.readFromTag(tag);
    }
  }
}
