// Stand-in for Minecraft 1.16.5's MatrixStack (the host, not rebuilt here): nothing renders.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
