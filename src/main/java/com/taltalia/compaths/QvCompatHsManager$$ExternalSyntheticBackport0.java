/*
 * Declares an empty final class in this package, with no fields or methods.
 */
package com.taltalia.compaths;

public final /* synthetic */ class QvCompatHsManager$$ExternalSyntheticBackport0 {
}
