// Stand-in for the location SDK's upload file entry (not served): the type its network hook is handed; no member is read.
package sdk.core.network.upload;

public class UploadFile {
}
