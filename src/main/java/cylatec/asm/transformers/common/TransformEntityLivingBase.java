/*
 * Rewrites three EntityLivingBase methods so that some calls inside them go to static hooks in
 * MC3MethodBypass instead. Each method is found by name alone. Its instructions are then walked in
 * order, and matching calls are replaced in place. The liquid checks become one-argument hooks,
 * and the two calls in the damage method get the damage source pushed before them.
 */
package cylatec.asm.transformers.common;

import cylatec.asm.MC3ASMCorePlugin;
import cylatec.asm.transformers.StandardTransformer;
import cylatec.utils.Constants;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Sends the liquid checks of living movement and the hurt status and sound of attackEntityFrom
 * through MC3MethodBypass: in moveEntityWithHeading isInWater and handleLavaMovement become
 * isInWater and handleLavaMovement2, in onLivingUpdate handleLavaMovement becomes
 * handleLavaMovement; in attackEntityFrom setEntityState and getHurtSound also get the source.
 */
public class TransformEntityLivingBase extends StandardTransformer {

	/**
	 * These names are fixed once, when INSTANCE is first touched; a later change to
	 * Constants.DEOBF does not affect them.
	 */
	public static final String moveEntityWithHeading = Constants.DEOBF?"moveEntityWithHeading":"func_70612_e";
	public static final String onLivingUpdate = Constants.DEOBF?"onLivingUpdate":"func_70636_d";
	public static final String attackEntityFrom = Constants.DEOBF?"attackEntityFrom":"func_70097_a";
	public static final String isInWater = Constants.DEOBF?"isInWater":"func_70090_H";
	public static final String handleLavaMovement = Constants.DEOBF?"handleLavaMovement":"func_70058_J";
	public static final String setEntityState = Constants.DEOBF?"setEntityState":"func_72960_a";
	public static final String getHurtSound = Constants.DEOBF?"getHurtSound":"func_70621_aR";
	public static final TransformEntityLivingBase INSTANCE = new TransformEntityLivingBase();

	private static final String BYPASS = "cylatec/MC3MethodBypass";
	/**
	 * The hook takes the entity and returns a boolean. The replaced call's receiver is already on
	 * the stack and becomes the hook's only argument.
	 */
	private static final String LIVING = "(Lnet/minecraft/entity/EntityLivingBase;)Z";

	public TransformEntityLivingBase() {
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className) {
		for(MethodNode m : classNode.methods) {
			// Methods are matched by name only; descriptors are not compared.
			boolean move = m.name.equals(moveEntityWithHeading), update = m.name.equals(onLivingUpdate), attack = m.name.equals(attackEntityFrom);
			if(!move && !update && !attack) continue;
			MC3ASMCorePlugin.logger.debug("Patching "+m.name);
			for(AbstractInsnNode node = m.instructions.getFirst(); node != null; node = node.getNext()) {
				// Only the called method's name is compared, not its owner or descriptor, so any
				// call with that name inside these methods is replaced.
				if(!(node instanceof MethodInsnNode)) continue;
				MethodInsnNode call = (MethodInsnNode)node;
				// moveEntityWithHeading maps handleLavaMovement to handleLavaMovement2, while
				// onLivingUpdate keeps the hook name handleLavaMovement. A call that matches none
				// of these gives null.
				String hook = move && call.name.equals(isInWater) ? "isInWater" : move && call.name.equals(handleLavaMovement) ? "handleLavaMovement2"
						: update && call.name.equals(handleLavaMovement) ? "handleLavaMovement" : null;
				// node is set to the new instruction, so the walk goes on from the call that is
				// now in the list.
				if(hook != null)
					m.instructions.set(call, node = new MethodInsnNode(Opcodes.INVOKESTATIC, BYPASS, hook, LIVING, false));
				else if(attack && (call.name.equals(setEntityState) || call.name.equals(getHurtSound))) {
					// The damage source (local 1) goes in as the hook's last argument.
					m.instructions.insertBefore(call, new VarInsnNode(Opcodes.ALOAD, 1));
					// The original call's receiver and arguments stay on the stack, with the
					// source added last. setEntityState is called on World, so the stack becomes
					// (World, entity, byte, source). getHurtSound's receiver is the entity, so its
					// stack becomes (entity, source).
					m.instructions.set(call, node = call.name.equals(getHurtSound)
							? new MethodInsnNode(Opcodes.INVOKESTATIC, BYPASS, "getHurtSound", "(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/util/DamageSource;)Ljava/lang/String;", false)
							: new MethodInsnNode(Opcodes.INVOKESTATIC, BYPASS, "setDamaged", "(Lnet/minecraft/world/World;Lnet/minecraft/entity/EntityLivingBase;BLnet/minecraft/util/DamageSource;)V", false));
				}
			}
		}
	}

}
