package solvaVo.inheritanceMeHa.overProgressTe;

/**
 * What a GestureHandler reports to (no member of it is called yet).
 */
public interface GestureListener {
}
