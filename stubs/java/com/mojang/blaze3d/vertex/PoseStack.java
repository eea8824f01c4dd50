// Stand-in for Mojang's PoseStack: keeps the translation applied to it.
package com.mojang.blaze3d.vertex;

public class PoseStack {

	public float x;
	public float y;
	public float z;

	public void m_252880_(float x, float y, float z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}
}
