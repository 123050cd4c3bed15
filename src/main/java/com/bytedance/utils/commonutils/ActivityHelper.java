/*
 * Holds a set of empty nested interfaces. They declare no methods and are used only as type names.
 */
package com.bytedance.utils.commonutils;

public interface ActivityHelper {

    interface ProfileUpdateActivity {
    }

    interface ForwardActivity {
    }

    public interface ArticleMainActivity {
    }

    public interface SearchActivity {
    }

    public interface FavoriteActivity {
    }

    public interface PgcSearchActivity {
    }

    public interface SearchActivityAlias {
    }

    public interface CategorySearchActivity {
    }

    public interface CreateDongtaiActivity {
    }

    public interface DiggActivity {
    }

    public interface EntryGroupListActivity {
    }

    public interface MessageTabActivity {
    }

    public interface EditProfileActivity {
    }

    public interface UploadContactsPromptActivity {
    }

    public interface ReportActivity {
    }

    public interface ProfileActivity {
    }

    public interface ConcernActivity {
    }

    public interface AccountEditActivity {
    }

    public interface AccountBindActivity {
    }

    public interface BlockUserActivity {
    }

    /**
     * Although they have no modifier, these interfaces are implicitly public and static, like
     * every member type of an interface.
     */
    interface ProfileFriendInviteActivity {
    }

    interface NewProfileFriendActivity {
    }

    interface DownloadActivity {
    }

    interface CityListActivity {
    }

    interface BaseSettingActivity {
    }

    interface AddFriendActivity {
    }

    public interface MediaPlayerActivity {
    }

    public interface CategoryActivity {
    }
}
