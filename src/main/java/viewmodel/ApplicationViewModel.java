/*
 * View model scoped to the Application; it adds nothing beyond what BaseViewModel provides.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

public class ApplicationViewModel extends BaseViewModel {
    public ApplicationViewModel(@NonNull Application application) {
        super(application);
    }
}
