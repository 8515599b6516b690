/*
 * Mutable three-axis float offset tied to a moduleEventSolution owner, starting at zero on every
 * axis.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

class Offset3 {
    final moduleEventSolution owner;
    public float offsetX;
    public float offsetY;
    public float offsetZ;

    Offset3(moduleEventSolution owner) {
        this.owner = owner;
        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
    }
}
