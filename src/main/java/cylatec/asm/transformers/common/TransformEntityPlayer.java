/*
 * Rewrites two methods of the class it is given as that class loads. In damageEntity, the float
 * loaded most recently before the EntityPlayer setHealth call is passed through
 * MetroidEventHandler.damageAfterArmor and stored back, so the hook can change that amount before
 * health is set. In moveEntityWithHeading, a call to Util.movePlayerCustom is put at the very
 * start, and the original body is skipped when that call returns true. The method names come from
 * the static fields, which hold readable names when Constants.DEOBF is set and SRG names
 * otherwise.
 */
package cylatec.asm.transformers.common;

import cylatec.asm.MC3ASMCorePlugin;
import cylatec.asm.transformers.StandardTransformer;
import cylatec.utils.Constants;

import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformEntityPlayer extends StandardTransformer {

	public static final String damageEntity = Constants.DEOBF?"damageEntity":"func_70665_d";
	public static final String moveEntityWithHeading = Constants.DEOBF?"moveEntityWithHeading":"func_70612_e";
	public static final String setHealth = Constants.DEOBF?"setHealth":"func_70606_j";
	public static final TransformEntityPlayer INSTANCE = new TransformEntityPlayer();
	
	public TransformEntityPlayer() {
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className) {
		for(MethodNode m : classNode.methods) {
			if (m.name.equals(TransformEntityPlayer.damageEntity)) {
				MC3ASMCorePlugin.logger.debug("Patching "+TransformEntityPlayer.damageEntity);
			    // lastlabel ends as the label that opens the statement holding the setHealth call,
			    // and lastvar as the slot of the last FLOAD before it; slot 2 is used if no FLOAD
			    // was seen.
			    LabelNode lastlabel = null;
			    int lastvar = 2;
			    InsnList toInject = new InsnList();
			    for(int i = 0; i < m.instructions.size()-1; i++) {
			    	AbstractInsnNode node = m.instructions.get(i);
			    	if (node instanceof LabelNode) {
			    		lastlabel = (LabelNode)node;
			    	}
			    	else if (node instanceof VarInsnNode) {
			    		VarInsnNode varNode = (VarInsnNode)node;
			    		if (varNode.getOpcode() == Opcodes.FLOAD) lastvar = varNode.var;
			    	}
			    	else if (node instanceof MethodInsnNode) {
			    		MethodInsnNode methodNode = (MethodInsnNode)node;
			    		if(methodNode.name.equals(TransformEntityPlayer.setHealth) && methodNode.owner.equals("net/minecraft/entity/player/EntityPlayer")) {
			    			toInject.add(new LabelNode());
							// For example, if the last FLOAD before setHealth read slot 4, the
							// injected code runs slot4 = damageAfterArmor(this, slot4) just ahead
							// of that statement.
							toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
							toInject.add(new VarInsnNode(Opcodes.FLOAD, lastvar));
							toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/MetroidEventHandler", "damageAfterArmor", "(Lnet/minecraft/entity/player/EntityPlayer;F)F", false));
							toInject.add(new VarInsnNode(Opcodes.FSTORE, lastvar));
							m.instructions.insertBefore(lastlabel, toInject);
							// Only the first matching setHealth call is patched.
							break;
			    		}
			    	}
			    }
				// continue keeps this method from also being tested against the second name.
				continue;
			}
			if (m.name.equals(TransformEntityPlayer.moveEntityWithHeading)) {
				MC3ASMCorePlugin.logger.debug("Patching "+TransformEntityPlayer.moveEntityWithHeading);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode(new Label());
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 1));
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 2));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/utils/Util", "movePlayerCustom", "(Lnet/minecraft/entity/player/EntityPlayer;FF)Z", false));
				// IFEQ jumps past the RETURN when movePlayerCustom gives false, so the original
				// body then runs; a true result returns at once. Slots 1 and 2 are read as the two
				// floats passed on.
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode(new Label()));
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(toGoTo);
				// insert with no anchor puts the list at the head of the method.
				m.instructions.insert(toInject);
			}
		}
	}
}
