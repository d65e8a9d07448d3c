package unnamed;

/**
 * The owner of a shown dialog (see DialogShowListener).
 */
public class DialogController {
}
