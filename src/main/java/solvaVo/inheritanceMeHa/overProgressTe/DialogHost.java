package solvaVo.inheritanceMeHa.overProgressTe;

/**
 * The owner of a DialogClickListener (no member of it is called yet).
 */
interface DialogHost {
}
