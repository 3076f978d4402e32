// Stand-in for this ad SDK class: called members only.
package tv.superawesome.lib.samodelspace.vastad;

public class SAVASTMedia {
}
