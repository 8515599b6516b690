package melroRex.pseSli.poRuntime;

class SetModeTask implements Runnable {
  final int mode;
  SetModeTask(int mode){
    this.mode = mode;
  }

  @Override
  public void run(){
      paGlobal.code = mode;
  }
}
