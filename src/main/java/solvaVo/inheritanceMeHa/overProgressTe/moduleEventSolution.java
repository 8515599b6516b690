package solvaVo.inheritanceMeHa.overProgressTe;

/**
 * Owner of an Offset3 (x, y and z offsets); no member of it is called yet.
 */
class moduleEventSolution {
}
