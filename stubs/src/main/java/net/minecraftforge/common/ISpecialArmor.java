// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public interface ISpecialArmor
{
	ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot);

	int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot);

	void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot);

	public static class ArmorProperties implements Comparable<ArmorProperties>
	{
		public int Priority = 0;
		public int AbsorbMax = Integer.MAX_VALUE;
		public double AbsorbRatio = 0;
		public int Slot = 0;

		public ArmorProperties(int priority, double ratio, int max)
		{
			Priority = priority;
			AbsorbRatio = ratio;
			AbsorbMax = max;
		}

		/** Forge's armour calculation: the damage left after every armour piece (special or vanilla) took its share. */
		public static float ApplyArmor(EntityLivingBase entity, ItemStack[] inventory, DamageSource source, double damage)
		{
			damage *= 25;
			ArrayList<ArmorProperties> dmgVals = new ArrayList<ArmorProperties>();
			for (int x = 0; x < inventory.length; x++)
			{
				ItemStack stack = inventory[x];
				if (stack == null)
					continue;
				ArmorProperties prop = null;
				if (stack.func_77973_b() instanceof ISpecialArmor)
				{
					ISpecialArmor armor = (ISpecialArmor)stack.func_77973_b();
					prop = armor.getProperties(entity, stack, source, damage / 25D, x).copy();
				}
				else if (stack.func_77973_b() instanceof ItemArmor && !source.func_76363_c())
				{
					ItemArmor armor = (ItemArmor)stack.func_77973_b();
					prop = new ArmorProperties(0, armor.field_77879_b / 25D, armor.func_77612_l() + 1 - stack.func_77960_j());
				}
				if (prop != null)
				{
					prop.Slot = x;
					dmgVals.add(prop);
				}
			}
			if (dmgVals.size() > 0)
			{
				ArmorProperties[] props = dmgVals.toArray(new ArmorProperties[dmgVals.size()]);
				StandardizeList(props, damage);
				int level = props[0].Priority;
				double ratio = 0;
				for (ArmorProperties prop : props)
				{
					if (level != prop.Priority)
					{
						damage -= (damage * ratio);
						ratio = 0;
						level = prop.Priority;
					}
					ratio += prop.AbsorbRatio;

					double absorb = damage * prop.AbsorbRatio;
					if (absorb > 0)
					{
						ItemStack stack = inventory[prop.Slot];
						int itemDamage = (int)(absorb / 25D < 1 ? 1 : absorb / 25D);
						if (stack.func_77973_b() instanceof ISpecialArmor)
							((ISpecialArmor)stack.func_77973_b()).damageArmor(entity, stack, source, itemDamage, prop.Slot);
						else
							stack.func_77972_a(itemDamage, entity);
						if (stack.field_77994_a <= 0)
							inventory[prop.Slot] = null;
					}
				}
				damage -= (damage * ratio);
			}
			return (float)(damage / 25.0F);
		}

		private static void StandardizeList(ArmorProperties[] armor, double damage)
		{
			Arrays.sort(armor);
			int start = 0;
			double total = 0;
			int priority = armor[0].Priority;
			int pStart = 0;
			boolean pChange = false;
			boolean pFinished = false;
			for (int x = 0; x < armor.length; x++)
			{
				total += armor[x].AbsorbRatio;
				if (x == armor.length - 1 || armor[x].Priority != priority)
				{
					if (armor[x].Priority != priority)
					{
						total -= armor[x].AbsorbRatio;
						x--;
						pChange = true;
					}
					if (total > 1)
					{
						for (int y = start; y <= x; y++)
						{
							double newRatio = armor[y].AbsorbRatio / total;
							if (newRatio * damage > armor[y].AbsorbMax)
							{
								armor[y].AbsorbRatio = (double)armor[y].AbsorbMax / damage;
								total = 0;
								for (int z = pStart; z <= y; z++)
									total += armor[z].AbsorbRatio;
								start = y + 1;
								x = y;
								break;
							}
							else
							{
								armor[y].AbsorbRatio = newRatio;
								pFinished = true;
							}
						}
						if (pChange && pFinished)
						{
							damage -= (damage * total);
							total = 0;
							start = x + 1;
							priority = armor[start].Priority;
							pStart = start;
							pChange = false;
							pFinished = false;
							if (damage <= 0)
							{
								for (int y = x + 1; y < armor.length; y++)
									armor[y].AbsorbRatio = 0;
								break;
							}
						}
					}
					else
					{
						for (int y = start; y <= x; y++)
						{
							total -= armor[y].AbsorbRatio;
							if (damage * armor[y].AbsorbRatio > armor[y].AbsorbMax)
								armor[y].AbsorbRatio = (double)armor[y].AbsorbMax / damage;
							total += armor[y].AbsorbRatio;
						}
						damage -= (damage * total);
						total = 0;
						if (x != armor.length - 1)
						{
							start = x + 1;
							priority = armor[start].Priority;
							pStart = start;
							if (damage <= 0)
							{
								for (int y = x + 1; y < armor.length; y++)
									armor[y].AbsorbRatio = 0;
								break;
							}
						}
					}
				}
			}
		}

		public int compareTo(ArmorProperties o)
		{
			if (o.Priority != Priority)
				return o.Priority - Priority;
			double left = (AbsorbRatio == 0 ? 0 : AbsorbMax * 100.0D / AbsorbRatio);
			double right = (o.AbsorbRatio == 0 ? 0 : o.AbsorbMax * 100.0D / o.AbsorbRatio);
			return (int)(left - right);
		}

		public ArmorProperties copy()
		{
			ArmorProperties copy = new ArmorProperties(Priority, AbsorbRatio, AbsorbMax);
			copy.Slot = Slot;
			return copy;
		}
	}
}
