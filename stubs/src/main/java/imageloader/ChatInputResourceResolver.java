// Stand-in for the SyteTia animation SDK's resource request as its loaders receive it (the SDK is
// a native renderer no registry serves); SyteTiaLoaderRequest is the request there is.
package imageloader;

public interface ChatInputResourceResolver {
}
